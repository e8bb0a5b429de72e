package com.valtero.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the preview image and title of one article card; the card is the root view.
 */
public final class HolderOriginalFakeArticleItemBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final TextView tvTitle;

  public HolderOriginalFakeArticleItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvTitle = tvTitle;
  }
}
