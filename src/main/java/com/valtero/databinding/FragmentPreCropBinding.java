package com.valtero.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only the three example views are kept; rootView, btnContinue, btnCrop and clExamples are
 * dropped.
 */
public final class FragmentPreCropBinding {
  @NonNull
  public final View vExample1;

  @NonNull
  public final View vExample2;

  @NonNull
  public final View vExample3;

  /**
   * clExamples is typed as a TextView and btnCrop as a ShapeableImageView, whatever their names
   * suggest.
   */
  public FragmentPreCropBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btnContinue,
      @NonNull ShapeableImageView btnCrop, @NonNull TextView clExamples, @NonNull View vExample1,
      @NonNull View vExample2, @NonNull View vExample3) {
    this.vExample1 = vExample1;
    this.vExample2 = vExample2;
    this.vExample3 = vExample3;
  }
}
