/*
 * Marker type the debug settings base class casts its component to.
 */
package com.valtero.ui.settings.debug;

public interface DebugSettingsFragment_GeneratedInjector {
}
