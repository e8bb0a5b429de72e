/*
 * Gives a RecognitionMatchesFragment its PremiumStatusProvider when Dagger injects it: the stored
 * Provider is asked for one value per injectMembers call, and the static setter writes it straight
 * into the fragment's field, which therefore cannot be private.
 */
package com.valtero.ui.recognition.matches;

import com.valtero.data.billing.PremiumStatusProvider;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class RecognitionMatchesFragment_MembersInjector implements MembersInjector<RecognitionMatchesFragment> {
  private final Provider<PremiumStatusProvider> premiumStatusProviderProvider;

  public RecognitionMatchesFragment_MembersInjector(Provider<PremiumStatusProvider> premiumStatusProviderProvider) {
    this.premiumStatusProviderProvider = premiumStatusProviderProvider;
  }

  public static MembersInjector<RecognitionMatchesFragment> create(Provider<PremiumStatusProvider> premiumStatusProviderProvider) {
    return new RecognitionMatchesFragment_MembersInjector(premiumStatusProviderProvider);
  }

  @Override
  public void injectMembers(RecognitionMatchesFragment instance) {
    // Nothing is cached between calls: injecting two fragments queries the provider twice, and
    // whether both get the same object rests on the binding's scope.
    injectPremiumStatusProvider(instance, premiumStatusProviderProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.recognition.matches.RecognitionMatchesFragment.premiumStatusProvider")
  public static void injectPremiumStatusProvider(RecognitionMatchesFragment instance, PremiumStatusProvider premiumStatusProvider) {
    instance.premiumStatusProvider = premiumStatusProvider;
  }
}
