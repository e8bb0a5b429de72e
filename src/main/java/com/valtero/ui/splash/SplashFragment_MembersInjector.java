/*
 * Injects a SplashFragment's PremiumStatusProvider and ShPreferences for Dagger: the two Providers
 * given at construction are each asked once per injectMembers call, and each value goes through a
 * dedicated static setter that writes the fragment's field.
 */
package com.valtero.ui.splash;

import com.valtero.data.billing.PremiumStatusProvider;
import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<PremiumStatusProvider> premiumStatusProviderProvider;
  private final Provider<ShPreferences> shPreferencesProvider;

  public SplashFragment_MembersInjector(Provider<PremiumStatusProvider> premiumStatusProviderProvider, Provider<ShPreferences> shPreferencesProvider) {
    this.premiumStatusProviderProvider = premiumStatusProviderProvider;
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<PremiumStatusProvider> premiumStatusProviderProvider, Provider<ShPreferences> shPreferencesProvider) {
    return new SplashFragment_MembersInjector(premiumStatusProviderProvider, shPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Premium status is set first, then preferences; both are in place before injectMembers
    // returns.
    injectPremiumStatusProvider(instance, premiumStatusProviderProvider.get());
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.splash.SplashFragment.premiumStatusProvider")
  public static void injectPremiumStatusProvider(SplashFragment instance, PremiumStatusProvider premiumStatusProvider) {
    instance.premiumStatusProvider = premiumStatusProvider;
  }

  /**
   * Static and provider-free, so the preferences field can be set to any instance without building
   * the injector.
   */
  @InjectedFieldSignature("com.valtero.ui.splash.SplashFragment.shPreferences")
  public static void injectShPreferences(SplashFragment instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
