/*
 * Fills MainActivity's two injected fields, the ad initializer and the preferences, from providers
 * kept since construction. injectMembers fetches one value from each provider per call and assigns
 * it, and the static methods each write a single field without an injector instance.
 */
package com.valtero;

import com.valtero.data.ad.AdInitializer;
import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdInitializer> adInitializerProvider;
  private final Provider<ShPreferences> shPreferencesProvider;

  public MainActivity_MembersInjector(Provider<AdInitializer> adInitializerProvider, Provider<ShPreferences> shPreferencesProvider) {
    this.adInitializerProvider = adInitializerProvider;
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AdInitializer> adInitializerProvider, Provider<ShPreferences> shPreferencesProvider) {
    return new MainActivity_MembersInjector(adInitializerProvider, shPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAdInitializer(instance, adInitializerProvider.get());
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  /**
   * Writes the field named in the annotation directly, so that field must stay visible to this
   * package.
   */
  @InjectedFieldSignature("com.valtero.MainActivity.adInitializer")
  public static void injectAdInitializer(MainActivity instance, AdInitializer adInitializer) {
    instance.adInitializer = adInitializer;
  }

  @InjectedFieldSignature("com.valtero.MainActivity.shPreferences")
  public static void injectShPreferences(MainActivity instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
