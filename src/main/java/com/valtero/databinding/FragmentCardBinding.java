package com.valtero.databinding;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtero.utils.CustomTabsFlow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the stone card screen's views. The numbered groups are fixed at the count declared here:
 * four previews (0 to 3), and three variant images paired by index with three variant labels (0 to
 * 2). Code that shows more items than these slots must add fields and constructor parameters
 * together. Every field is final and non-null.
 */
public final class FragmentCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCollection;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clVariantsList;

  @NonNull
  public final CustomTabsFlow ctf;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ShapeableImageView ivPreview0;

  @NonNull
  public final ShapeableImageView ivPreview1;

  @NonNull
  public final ShapeableImageView ivPreview2;

  @NonNull
  public final ShapeableImageView ivPreview3;

  @NonNull
  public final ShapeableImageView ivVariantStone0;

  @NonNull
  public final ShapeableImageView ivVariantStone1;

  @NonNull
  public final ShapeableImageView ivVariantStone2;

  @NonNull
  public final ScrollView nsvContent;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvInMyCollection;

  @NonNull
  public final TextView tvArticlesAboutStone;

  @NonNull
  public final TextView tvChemicalFormulaValue;

  @NonNull
  public final TextView tvColorsValue;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCountPlus;

  @NonNull
  public final TextView tvDescriptionText;

  @NonNull
  public final TextView tvHardnessValue;

  @NonNull
  public final TextView tvHealthRisks;

  @NonNull
  public final TextView tvHealthRisksText;

  @NonNull
  public final TextView tvInMyCollection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVariant0;

  @NonNull
  public final TextView tvVariant1;

  @NonNull
  public final TextView tvVariant2;

  /**
   * The parameters are listed in the same order as the fields. When adding a view, keep the
   * parameter list and the assignments aligned so each field receives the intended view.
   */
  public FragmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToCollection, @NonNull CheckBox cbCheck,
      @NonNull ConstraintLayout clVariantsList, @NonNull CustomTabsFlow ctf,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibDelete, @NonNull ImageView ivMainImage,
      @NonNull ShapeableImageView ivPhoto, @NonNull ShapeableImageView ivPreview0,
      @NonNull ShapeableImageView ivPreview1, @NonNull ShapeableImageView ivPreview2,
      @NonNull ShapeableImageView ivPreview3, @NonNull ShapeableImageView ivVariantStone0,
      @NonNull ShapeableImageView ivVariantStone1, @NonNull ShapeableImageView ivVariantStone2,
      @NonNull ScrollView nsvContent, @NonNull RecyclerView rvArticles,
      @NonNull RecyclerView rvInMyCollection, @NonNull TextView tvArticlesAboutStone,
      @NonNull TextView tvChemicalFormulaValue, @NonNull TextView tvColorsValue,
      @NonNull TextView tvCost, @NonNull TextView tvCountPlus, @NonNull TextView tvDescriptionText,
      @NonNull TextView tvHardnessValue, @NonNull TextView tvHealthRisks,
      @NonNull TextView tvHealthRisksText, @NonNull TextView tvInMyCollection,
      @NonNull TextView tvName, @NonNull TextView tvVariant0, @NonNull TextView tvVariant1,
      @NonNull TextView tvVariant2) {
    this.rootView = rootView;
    this.btnAddToCollection = btnAddToCollection;
    this.cbCheck = cbCheck;
    this.clVariantsList = clVariantsList;
    this.ctf = ctf;
    this.ibClose = ibClose;
    this.ibDelete = ibDelete;
    this.ivMainImage = ivMainImage;
    this.ivPhoto = ivPhoto;
    this.ivPreview0 = ivPreview0;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivVariantStone0 = ivVariantStone0;
    this.ivVariantStone1 = ivVariantStone1;
    this.ivVariantStone2 = ivVariantStone2;
    this.nsvContent = nsvContent;
    this.rvArticles = rvArticles;
    this.rvInMyCollection = rvInMyCollection;
    this.tvArticlesAboutStone = tvArticlesAboutStone;
    this.tvChemicalFormulaValue = tvChemicalFormulaValue;
    this.tvColorsValue = tvColorsValue;
    this.tvCost = tvCost;
    this.tvCountPlus = tvCountPlus;
    this.tvDescriptionText = tvDescriptionText;
    this.tvHardnessValue = tvHardnessValue;
    this.tvHealthRisks = tvHealthRisks;
    this.tvHealthRisksText = tvHealthRisksText;
    this.tvInMyCollection = tvInMyCollection;
    this.tvName = tvName;
    this.tvVariant0 = tvVariant0;
    this.tvVariant1 = tvVariant1;
    this.tvVariant2 = tvVariant2;
  }
}
