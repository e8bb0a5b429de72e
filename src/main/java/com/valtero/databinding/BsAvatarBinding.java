package com.valtero.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtero.utils.CenteredTextMaterialButton;

/**
 * Holds the avatar sheet's three buttons.
 */
public final class BsAvatarBinding {
  @NonNull
  public final CenteredTextMaterialButton btnCamera;

  @NonNull
  public final CenteredTextMaterialButton btnCancel;

  @NonNull
  public final CenteredTextMaterialButton btnGallery;

  /**
   * The root layout is passed in but not kept, so it cannot be reached from this binding.
   */
  public BsAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull CenteredTextMaterialButton btnCamera,
      @NonNull CenteredTextMaterialButton btnCancel, @NonNull CenteredTextMaterialButton btnGallery) {
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnGallery = btnGallery;
  }
}
