package com.valtero.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the zodiac details sheet's views. Each field is final and non-null, so code using this
 * binding can reach every view without a null check.
 */
public final class BsZodiacDetailsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RecyclerView rvStones;

  @NonNull
  public final TextView tvChakraValue;

  @NonNull
  public final TextView tvDateOfBirthValue;

  @NonNull
  public final TextView tvElementValue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPlanetValue;

  @NonNull
  public final View vBg;

  /**
   * The arguments are assigned one to one to the fields of the same name. Reordering the
   * parameters changes which view each field receives.
   */
  public BsZodiacDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibClose,
      @NonNull ImageView ivPreview, @NonNull RecyclerView rvStones, @NonNull TextView tvChakraValue,
      @NonNull TextView tvDateOfBirthValue, @NonNull TextView tvElementValue,
      @NonNull TextView tvHeader, @NonNull TextView tvPlanetValue, @NonNull View vBg) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivPreview = ivPreview;
    this.rvStones = rvStones;
    this.tvChakraValue = tvChakraValue;
    this.tvDateOfBirthValue = tvDateOfBirthValue;
    this.tvElementValue = tvElementValue;
    this.tvHeader = tvHeader;
    this.tvPlanetValue = tvPlanetValue;
    this.vBg = vBg;
  }
}
