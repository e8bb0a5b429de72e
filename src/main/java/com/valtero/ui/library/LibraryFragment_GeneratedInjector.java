/*
 * Marker type the library fragment's component is cast to; declares nothing.
 */
package com.valtero.ui.library;

public interface LibraryFragment_GeneratedInjector {
}
