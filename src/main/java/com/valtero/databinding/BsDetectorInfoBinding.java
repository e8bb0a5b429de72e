package com.valtero.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the detector info sheet's close button.
 */
public final class BsDetectorInfoBinding {
  @NonNull
  public final ImageButton ibClose;

  /**
   * The root layout is accepted but not kept.
   */
  public BsDetectorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose) {
    this.ibClose = ibClose;
  }
}
