/*
 * Interface through which the component injects a RecognitionProcessFragment.
 */
package com.valtero.ui.recognition.process;

public interface RecognitionProcessFragment_GeneratedInjector {
	void injectRecognitionProcessFragment(RecognitionProcessFragment recognitionProcessFragment);
}
