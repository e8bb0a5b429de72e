/*
 * Lets the fragment component inject a RecognitionFragment's members during attach.
 */
package com.valtero.ui.recognition;

public interface RecognitionFragment_GeneratedInjector {
  void injectRecognitionFragment(RecognitionFragment recognitionFragment);
}
