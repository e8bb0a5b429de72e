/*
 * Hilt_HomeFragment casts its fragment component to this and calls it once to inject HomeFragment.
 */
package com.valtero.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
