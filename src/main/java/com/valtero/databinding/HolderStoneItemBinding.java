package com.valtero.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HolderStoneItemBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvTitle;

  public HolderStoneItemBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox cbCheck,
      @NonNull ShapeableImageView ivCoin, @NonNull TextView ivPreview,
      @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    // Parameters are taken by position: the third argument becomes ivPreview, the fourth tvCost
    // and the fifth tvTitle.
    this.ivPreview = ivCoin;
    this.tvCost = ivPreview;
    this.tvTitle = tvCost;
  }
}
