package com.valtero.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the empty collection state's views.
 */
public final class EmptyCollectionBinding {
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final TextView tvErrorHeader;

  @NonNull
  public final TextView tvErrorText;

  /**
   * No separate root view is taken; containerError is the outermost view this binding holds.
   */
  public EmptyCollectionBinding(@NonNull MaterialButton btnRetry,
      @NonNull ConstraintLayout containerError, @NonNull TextView tvErrorHeader,
      @NonNull TextView tvErrorText) {
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.tvErrorHeader = tvErrorHeader;
    this.tvErrorText = tvErrorText;
  }
}
