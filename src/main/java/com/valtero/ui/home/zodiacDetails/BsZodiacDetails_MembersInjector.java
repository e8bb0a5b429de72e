/*
 * Gives BsZodiacDetails its ZodiacDetailsVMFactory for Dagger. injectMembers gets the factory from
 * the stored provider, and the static inject method writes it straight into the sheet's field.
 */
package com.valtero.ui.home.zodiacDetails;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class BsZodiacDetails_MembersInjector implements MembersInjector<BsZodiacDetails> {
  private final Provider<ZodiacDetailsVMFactory> zodiacDetailsVMFactoryProvider;

  public BsZodiacDetails_MembersInjector(Provider<ZodiacDetailsVMFactory> zodiacDetailsVMFactoryProvider) {
    this.zodiacDetailsVMFactoryProvider = zodiacDetailsVMFactoryProvider;
  }

  public static MembersInjector<BsZodiacDetails> create(Provider<ZodiacDetailsVMFactory> zodiacDetailsVMFactoryProvider) {
    return new BsZodiacDetails_MembersInjector(zodiacDetailsVMFactoryProvider);
  }

  @Override
  public void injectMembers(BsZodiacDetails instance) {
    // The provider is asked again on each injection, so a recreated sheet gets whatever instance
    // the provider hands out at that time.
    injectZodiacDetailsVMFactory(instance, zodiacDetailsVMFactoryProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.home.zodiacDetails.BsZodiacDetails.zodiacDetailsVMFactory")
  public static void injectZodiacDetailsVMFactory(BsZodiacDetails instance, ZodiacDetailsVMFactory zodiacDetailsVMFactory) {
    instance.zodiacDetailsVMFactory = zodiacDetailsVMFactory;
  }
}
