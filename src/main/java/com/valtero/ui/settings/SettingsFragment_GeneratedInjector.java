/*
 * Empty injector interface that the component is cast to.
 */
package com.valtero.ui.settings;

public interface SettingsFragment_GeneratedInjector {
}
