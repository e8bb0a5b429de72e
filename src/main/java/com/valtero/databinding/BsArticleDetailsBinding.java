package com.valtero.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the article details sheet's views. Each field is final and assigned once, so the same
 * instances are kept for the binding's lifetime.
 */
public final class BsArticleDetailsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOriginalVsFake;

  @NonNull
  public final View vBg;

  /**
   * The arguments are stored in the same order as they are declared.
   */
  public BsArticleDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibClose,
      @NonNull ShapeableImageView ivPreview, @NonNull RecyclerView rvParts, @NonNull TextView tvHeader,
      @NonNull TextView tvOriginalVsFake, @NonNull View vBg) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivPreview = ivPreview;
    this.rvParts = rvParts;
    this.tvHeader = tvHeader;
    this.tvOriginalVsFake = tvOriginalVsFake;
    this.vBg = vBg;
  }
}
