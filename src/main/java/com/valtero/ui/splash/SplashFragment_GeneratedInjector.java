package com.valtero.ui.splash;

/**
 * Injector the splash base class calls with itself on attach.
 */
public interface SplashFragment_GeneratedInjector {
    void injectSplashFragment(SplashFragment fragment);
}
