package com.valtero.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Only cropImageView is kept; every other constructor argument is accepted and dropped, so callers
 * cannot reach those buttons through this binding.
 */
public final class FragmentCropBinding {
  @NonNull
  public final CropImageView cropImageView;

  /**
   * The rootView, btnCancel and btnDone parameters have types that differ from their names;
   * callers must pass these types for the call to compile.
   */
  public FragmentCropBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btnCancel,
      @NonNull ConstraintLayout btnDone, @NonNull CropImageView cropImageView,
      @NonNull ImageButton ibCrop, @NonNull ImageButton ibAspectRatio,
      @NonNull ImageButton ibRotateLeft, @NonNull ImageButton ibRotateRight) {
    this.cropImageView = cropImageView;
  }
}
