package com.valtero.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the preview image of one photo card; the card is the root view.
 */
public final class HolderPhotoItemBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPreview;

  public HolderPhotoItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }
}
