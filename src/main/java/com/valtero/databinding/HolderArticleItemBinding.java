/*
 * Binds the holder_article_item layout, whose root is a MaterialCardView. inflate builds the tree
 * and bind requires the three child views, throwing a NullPointerException naming the first one
 * absent. The binding then exposes the card as a public root and the children as final fields.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are public and final and refer to the views bind located.
 */
public final class HolderArticleItemBinding implements ViewBinding {
  /**
   * Public and final, so the card can be read directly. getRoot returns the same object.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivBlur;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the card and its three children unchanged. bind keeps nulls out.
   */
  public HolderArticleItemBinding(@NonNull MaterialCardView rootView, @NonNull View ivBlur,
      @NonNull ImageView ivPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlur = ivBlur;
    this.ivPreview = ivPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the row root gets no container LayoutParams.
   */
  @NonNull
  public static HolderArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For a RecyclerView row, passing the RecyclerView as parent with attachToParent false gives the
   * row LayoutParams without adding it, and RecyclerView attaches rows itself.
   */
  @NonNull
  public static HolderArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself. Attaching, when asked, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArticleItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the message can name a missing view.
    int id;
    missingId: {
      id = R.id.ivBlur;
      // Returns null when no view inside the card has this id.
      View ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views are found. The cast requires the layout root to be a
      // MaterialCardView.
      return new HolderArticleItemBinding((MaterialCardView) rootView, ivBlur, ivPreview, tvTitle);
    }
    // Example: if tvTitle were absent, the message ends with a name of the form
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
