package com.valtero.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the empty stones state's views.
 */
public final class EmptyStonesBinding {
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ConstraintLayout containerError;

  /**
   * containerError comes before btnRetry here, in the reverse of the field order.
   */
  public EmptyStonesBinding(@NonNull ConstraintLayout containerError,
      @NonNull MaterialButton btnRetry) {
    this.btnRetry = btnRetry;
    this.containerError = containerError;
  }
}
