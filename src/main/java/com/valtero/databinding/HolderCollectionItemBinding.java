package com.valtero.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one collection list card; the card itself is the root view.
 */
public final class HolderCollectionItemBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final TextView tvStones;

  @NonNull
  public final TextView tvTitle;

  public HolderCollectionItemBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox cbCheck,
      @NonNull ShapeableImageView ivPreview, @NonNull TextView tvMyCollection,
      @NonNull TextView tvStones) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivPreview = ivPreview;
    // Parameters are taken by position, not by name: the fourth argument lands in tvStones and the
    // fifth in tvTitle.
    this.tvStones = tvMyCollection;
    this.tvTitle = tvStones;
  }
}
