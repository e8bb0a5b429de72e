package com.valtero.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Stores all three views it receives; there is no root view field.
 */
public final class FragmentRecognitionProcessBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibQuestion;

  @NonNull
  public final ShapeableImageView ivImage;

  public FragmentRecognitionProcessBinding(@NonNull ImageButton ibClose,
      @NonNull ImageButton ibQuestion, @NonNull ShapeableImageView ivImage) {
    this.ibClose = ibClose;
    this.ibQuestion = ibQuestion;
    this.ivImage = ivImage;
  }
}
