/*
 * Component contract that fills the onboarding fragment's injected members on attach.
 */
package com.valtero.ui.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
