/*
 * Keeps typed references to the holder_original_fake_article_item layout: a card root with a
 * preview image and a title text view. bind finds the two children by id and builds the instance.
 * The inflate overloads inflate the layout first and then call bind.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HolderOriginalFakeArticleItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final TextView tvTitle;

  public HolderOriginalFakeArticleItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOriginalFakeArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOriginalFakeArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_original_fake_article_item, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOriginalFakeArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // ivPreview is checked before tvTitle, so when both are absent the message names ivPreview;
    // the break skips the return and leads straight to the throw.
    missingId: {
      id = R.id.ivPreview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new HolderOriginalFakeArticleItemBinding((MaterialCardView) rootView, ivPreview,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
