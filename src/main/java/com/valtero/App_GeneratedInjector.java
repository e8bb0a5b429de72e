/*
 * Declares the one call that injects dependencies into an App instance.
 */
package com.valtero;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
