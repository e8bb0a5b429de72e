/*
 * Keeps typed references to the views of the holder_collection_item layout: a card root, a check
 * box, a preview image and two text views. Both inflate overloads inflate that layout and pass the
 * root to bind. bind finds every child by id and returns a filled instance, or throws if any child
 * is absent.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HolderCollectionItemBinding implements ViewBinding {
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

  /**
   * tvTitle comes before tvStones here, unlike the field order, so swapping the two arguments
   * swaps the two fields.
   */
  public HolderCollectionItemBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox cbCheck,
      @NonNull ShapeableImageView ivPreview, @NonNull TextView tvTitle,
      @NonNull TextView tvStones) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivPreview = ivPreview;
    this.tvStones = tvStones;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_collection_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out leaves id naming that view;
    // if cbCheck and tvTitle are both missing, only cbCheck is reported because it is checked
    // first.
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvStones;
      TextView tvStones = ViewBindings.findChildViewById(rootView, id);
      if (tvStones == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new HolderCollectionItemBinding((MaterialCardView) rootView, cbCheck, ivPreview,
          tvTitle, tvStones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
