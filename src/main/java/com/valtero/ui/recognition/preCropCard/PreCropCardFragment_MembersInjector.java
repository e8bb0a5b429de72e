/*
 * Writes the shPreferences field of a PreCropCardFragment for Dagger, drawing the value from the
 * Provider given at construction each time injectMembers runs and assigning it through the static
 * injectShPreferences.
 */
package com.valtero.ui.recognition.preCropCard;

import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PreCropCardFragment_MembersInjector implements MembersInjector<PreCropCardFragment> {
  private final Provider<ShPreferences> shPreferencesProvider;

  public PreCropCardFragment_MembersInjector(Provider<ShPreferences> shPreferencesProvider) {
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<PreCropCardFragment> create(Provider<ShPreferences> shPreferencesProvider) {
    return new PreCropCardFragment_MembersInjector(shPreferencesProvider);
  }

  @Override
  public void injectMembers(PreCropCardFragment instance) {
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  /**
   * The annotation names the exact field filled here; the method overwrites whatever value that
   * field held.
   */
  @InjectedFieldSignature("com.valtero.ui.recognition.preCropCard.PreCropCardFragment.shPreferences")
  public static void injectShPreferences(PreCropCardFragment instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
