/*
 * Interface through which the component injects a PreCropCardFragment.
 */
package com.valtero.ui.recognition.preCropCard;

public interface PreCropCardFragment_GeneratedInjector {
	void injectPreCropCardFragment(PreCropCardFragment preCropCardFragment);
}
