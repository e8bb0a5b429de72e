package com.valtero.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the recognition info sheet's views: its root, the close button, six stone views and a
 * background.
 */
public final class BsRecognitionInfoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final View ivStone1;

  @NonNull
  public final View ivStone2;

  @NonNull
  public final View ivStone3;

  @NonNull
  public final View ivStone4;

  @NonNull
  public final View ivStone5;

  @NonNull
  public final View ivStone6;

  @NonNull
  public final View vBg;

  /**
   * The six stone views are assigned in the same order as their numbers, ivStone1 through
   * ivStone6.
   */
  public BsRecognitionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose, @NonNull View ivStone1, @NonNull View ivStone2,
      @NonNull View ivStone3, @NonNull View ivStone4, @NonNull View ivStone5,
      @NonNull View ivStone6, @NonNull View vBg) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivStone1 = ivStone1;
    this.ivStone2 = ivStone2;
    this.ivStone3 = ivStone3;
    this.ivStone4 = ivStone4;
    this.ivStone5 = ivStone5;
    this.ivStone6 = ivStone6;
    this.vBg = vBg;
  }
}
