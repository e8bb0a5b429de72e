/*
 * Supplies RecognitionFragment's shPreferences through Dagger's MembersInjector contract: the
 * constructor, or create, stores a Provider, and each injectMembers call takes one value from it
 * and passes it to the static setter, which assigns the field directly.
 */
package com.valtero.ui.recognition;

import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class RecognitionFragment_MembersInjector implements MembersInjector<RecognitionFragment> {
  private final Provider<ShPreferences> shPreferencesProvider;

  public RecognitionFragment_MembersInjector(Provider<ShPreferences> shPreferencesProvider) {
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<RecognitionFragment> create(Provider<ShPreferences> shPreferencesProvider) {
    return new RecognitionFragment_MembersInjector(shPreferencesProvider);
  }

  @Override
  public void injectMembers(RecognitionFragment instance) {
    // The provider is only queried here, so building the injector obtains no ShPreferences.
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.recognition.RecognitionFragment.shPreferences")
  public static void injectShPreferences(RecognitionFragment instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
