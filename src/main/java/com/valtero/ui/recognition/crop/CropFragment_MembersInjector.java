/*
 * Injects CropFragment's shPreferences for Dagger: the injector holds a single Provider, asks it
 * for a value on every injectMembers call, and writes that value into the fragment's field through
 * a static setter.
 */
package com.valtero.ui.recognition.crop;

import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
  private final Provider<ShPreferences> shPreferencesProvider;

  public CropFragment_MembersInjector(Provider<ShPreferences> shPreferencesProvider) {
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<CropFragment> create(Provider<ShPreferences> shPreferencesProvider) {
    return new CropFragment_MembersInjector(shPreferencesProvider);
  }

  @Override
  public void injectMembers(CropFragment instance) {
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  /**
   * Static, so the field can be filled without an injector or provider.
   */
  @InjectedFieldSignature("com.valtero.ui.recognition.crop.CropFragment.shPreferences")
  public static void injectShPreferences(CropFragment instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
