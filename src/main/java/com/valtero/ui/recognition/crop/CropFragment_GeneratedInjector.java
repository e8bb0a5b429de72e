/*
 * Declares the method Hilt_CropFragment calls on its component to inject a CropFragment.
 */
package com.valtero.ui.recognition.crop;

public interface CropFragment_GeneratedInjector {
    void injectCropFragment(CropFragment cropFragment);
}
