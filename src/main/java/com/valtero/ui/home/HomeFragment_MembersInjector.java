/*
 * Fills HomeFragment's two injected fields for Dagger. injectMembers takes a value from each
 * provider and hands it to the matching static inject method, premium status first, then
 * preferences. Those static methods assign the fields directly, so the fields must stay visible to
 * this package.
 */
package com.valtero.ui.home;

import com.valtero.data.billing.PremiumStatusProvider;
import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PremiumStatusProvider> premiumStatusProviderProvider;
  private final Provider<ShPreferences> shPreferencesProvider;

  public HomeFragment_MembersInjector(Provider<PremiumStatusProvider> premiumStatusProviderProvider, Provider<ShPreferences> shPreferencesProvider) {
    this.premiumStatusProviderProvider = premiumStatusProviderProvider;
    this.shPreferencesProvider = shPreferencesProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<HomeFragment> create(Provider<PremiumStatusProvider> premiumStatusProviderProvider, Provider<ShPreferences> shPreferencesProvider) {
    return new HomeFragment_MembersInjector(premiumStatusProviderProvider, shPreferencesProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call asks the providers again, so whether two fragments share an instance depends on
    // the providers' scoping and not on this class.
    injectPremiumStatusProvider(instance, premiumStatusProviderProvider.get());
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.home.HomeFragment.premiumStatusProvider")
  public static void injectPremiumStatusProvider(HomeFragment instance, PremiumStatusProvider premiumStatusProvider) {
    instance.premiumStatusProvider = premiumStatusProvider;
  }

  @InjectedFieldSignature("com.valtero.ui.home.HomeFragment.shPreferences")
  public static void injectShPreferences(HomeFragment instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
