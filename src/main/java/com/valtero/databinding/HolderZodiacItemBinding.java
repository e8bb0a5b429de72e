package com.valtero.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the preview, title and date range views of one zodiac card.
 */
public final class HolderZodiacItemBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvTitle;

  public HolderZodiacItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPreview,
      @NonNull TextView tvDates, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvDates = tvDates;
    this.tvTitle = tvTitle;
  }
}
