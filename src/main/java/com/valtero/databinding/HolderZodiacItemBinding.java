/*
 * Keeps typed references to the holder_zodiac_item layout: a card root with a preview image and
 * two text views, tvDates and tvTitle. bind resolves the three children by id and builds the
 * instance. The inflate overloads inflate the layout and delegate to bind.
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

public final class HolderZodiacItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvTitle;

  public HolderZodiacItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPreview,
      @NonNull TextView tvDates, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvDates = tvDates;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderZodiacItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the card comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderZodiacItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_zodiac_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderZodiacItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view, so the throw below reports the first
    // missing one in the order ivPreview, tvDates, tvTitle.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView; other root types throw
      // ClassCastException here.
      return new HolderZodiacItemBinding((MaterialCardView) rootView, ivPreview, tvDates, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
