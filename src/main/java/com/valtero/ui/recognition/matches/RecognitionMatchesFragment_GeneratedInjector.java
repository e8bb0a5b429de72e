/*
 * Declares the injection call Hilt_RecognitionMatchesFragment makes on its component.
 */
package com.valtero.ui.recognition.matches;

public interface RecognitionMatchesFragment_GeneratedInjector {
   void injectRecognitionMatchesFragment(RecognitionMatchesFragment recognitionMatchesFragment);
}
