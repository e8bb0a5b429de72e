/*
 * Declares the one call that injects dependencies into a MainActivity instance.
 */
package com.valtero;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity MainActivity);
}
