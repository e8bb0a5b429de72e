/*
 * Empty interface that the fragment component is cast to; it declares no injection method.
 */
package com.valtero.ui.recognition.aspectRatio;

public interface BsAspectRatio_GeneratedInjector {
}
