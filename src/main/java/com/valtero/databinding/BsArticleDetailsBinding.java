/*
 * Wraps the bs_article_details layout in typed view fields, including a RecyclerView and a preview
 * image. bind checks six children under the ConstraintLayout root in declaration order and throws
 * on the first one absent; inflate is the usual entry point and always ends in bind.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BsArticleDetailsBinding implements ViewBinding {
  /**
   * Public root field, identical to what getRoot() returns.
   */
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.bs_article_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsArticleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use findChildViewById, which searches beneath the root rather than matching the root
    // itself.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.rvParts;
      RecyclerView rvParts = ViewBindings.findChildViewById(rootView, id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOriginalVsFake;
      TextView tvOriginalVsFake = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalVsFake == null) {
        break missingId;
      }

      // vBg is typed as plain View, so any view class with that id satisfies the lookup.
      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every constructor argument is a
      // found view.
      return new BsArticleDetailsBinding((ConstraintLayout) rootView, ibClose, ivPreview, rvParts,
          tvHeader, tvOriginalVsFake, vBg);
    }
    // Example: if rvParts is absent, the first two lookups succeed, id holds R.id.rvParts, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
