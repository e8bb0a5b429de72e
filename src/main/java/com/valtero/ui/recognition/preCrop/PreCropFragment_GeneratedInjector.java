/*
 * Empty interface that the pre-crop fragment's component is cast to; it declares no injection
 * method.
 */
package com.valtero.ui.recognition.preCrop;

public interface PreCropFragment_GeneratedInjector {
}
