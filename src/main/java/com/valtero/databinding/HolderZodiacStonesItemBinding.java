package com.valtero.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one zodiac stones card: name, text, an expand checkbox, a stone card button and exactly
 * four stone image slots.
 */
public final class HolderZodiacStonesItemBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnStoneCard;

  @NonNull
  public final CheckBox cbExpand;

  @NonNull
  public final ShapeableImageView ivStone1;

  @NonNull
  public final ShapeableImageView ivStone2;

  @NonNull
  public final ShapeableImageView ivStone3;

  @NonNull
  public final ShapeableImageView ivStone4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * All nine views must be supplied; the four stone images always exist, even if a caller fills
   * fewer.
   */
  public HolderZodiacStonesItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnStoneCard, @NonNull CheckBox cbExpand,
      @NonNull ShapeableImageView ivStone1, @NonNull ShapeableImageView ivStone2,
      @NonNull ShapeableImageView ivStone3, @NonNull ShapeableImageView ivStone4,
      @NonNull TextView tvName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnStoneCard = btnStoneCard;
    this.cbExpand = cbExpand;
    this.ivStone1 = ivStone1;
    this.ivStone2 = ivStone2;
    this.ivStone3 = ivStone3;
    this.ivStone4 = ivStone4;
    this.tvName = tvName;
    this.tvText = tvText;
  }
}
