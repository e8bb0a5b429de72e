package com.valtero.databinding;

/**
 * Has no fields, so this binding gives access to no views.
 */
public final class FragmentRecognitionMatchesBinding {
  public FragmentRecognitionMatchesBinding() {
  }
}
