package com.valtero.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * ivBlur is a plain View, not an ImageView, so image calls cannot be made on it without a cast.
 */
public final class HolderArticleItemBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View ivBlur;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvTitle;

  public HolderArticleItemBinding(@NonNull MaterialCardView rootView, @NonNull View ivBlur,
      @NonNull ImageView ivPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlur = ivBlur;
    this.ivPreview = ivPreview;
    this.tvTitle = tvTitle;
  }
}
