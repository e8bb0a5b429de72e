/*
 * Injects two fields into a RecognitionProcessFragment: a PremiumStatusProvider and a
 * RecognitionProcessVMFactory, the assisted factory type that RecognitionProcessVM.provideFactory
 * takes together with an image uri. The injector keeps one Provider per field. On each
 * injectMembers call it draws a value from each and passes that value to the field's own static
 * setter.
 */
package com.valtero.ui.recognition.process;

import com.valtero.data.billing.PremiumStatusProvider;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class RecognitionProcessFragment_MembersInjector implements MembersInjector<RecognitionProcessFragment> {
  private final Provider<PremiumStatusProvider> premiumStatusProviderProvider;
  private final Provider<RecognitionProcessVMFactory> recognitionProcessVMFactoryProvider;

  public RecognitionProcessFragment_MembersInjector(Provider<PremiumStatusProvider> premiumStatusProviderProvider, Provider<RecognitionProcessVMFactory> recognitionProcessVMFactoryProvider) {
    this.premiumStatusProviderProvider = premiumStatusProviderProvider;
    this.recognitionProcessVMFactoryProvider = recognitionProcessVMFactoryProvider;
  }

  public static MembersInjector<RecognitionProcessFragment> create(Provider<PremiumStatusProvider> premiumStatusProviderProvider, Provider<RecognitionProcessVMFactory> recognitionProcessVMFactoryProvider) {
    return new RecognitionProcessFragment_MembersInjector(premiumStatusProviderProvider, recognitionProcessVMFactoryProvider);
  }

  @Override
  public void injectMembers(RecognitionProcessFragment instance) {
    // Premium status is set first, then the factory; the two setters are independent, so either
    // can also be called alone.
    injectPremiumStatusProvider(instance, premiumStatusProviderProvider.get());
    injectRecognitionProcessVMFactory(instance, recognitionProcessVMFactoryProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.recognition.process.RecognitionProcessFragment.premiumStatusProvider")
  public static void injectPremiumStatusProvider(RecognitionProcessFragment instance, PremiumStatusProvider premiumStatusProvider) {
    instance.premiumStatusProvider = premiumStatusProvider;
  }

  @InjectedFieldSignature("com.valtero.ui.recognition.process.RecognitionProcessFragment.recognitionProcessVMFactory")
  public static void injectRecognitionProcessVMFactory(RecognitionProcessFragment instance, RecognitionProcessVMFactory recognitionProcessVMFactory) {
    // Only the factory is stored; no RecognitionProcessVM exists until its create is called with a
    // uri.
    instance.recognitionProcessVMFactory = recognitionProcessVMFactory;
  }
}
