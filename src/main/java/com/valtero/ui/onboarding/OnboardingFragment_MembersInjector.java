/*
 * Gives OnboardingFragment its ShPreferences for Dagger. create stores the provider, and
 * injectMembers fetches a value from it on each call and writes it into the fragment's field
 * through the static inject method.
 */
package com.valtero.ui.onboarding;

import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<ShPreferences> shPreferencesProvider;

  public OnboardingFragment_MembersInjector(Provider<ShPreferences> shPreferencesProvider) {
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<OnboardingFragment> create(Provider<ShPreferences> shPreferencesProvider) {
    return new OnboardingFragment_MembersInjector(shPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.onboarding.OnboardingFragment.shPreferences")
  public static void injectShPreferences(OnboardingFragment instance, ShPreferences shPreferences) {
    // The field is assigned directly, so it has to be visible to this package.
    instance.shPreferences = shPreferences;
  }
}
