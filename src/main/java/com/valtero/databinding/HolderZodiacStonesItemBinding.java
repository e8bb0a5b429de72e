/*
 * Keeps typed references to the holder_zodiac_stones_item layout: a card root with a button, a
 * check box, four stone images and two text views. The inflate overloads inflate the layout and
 * pass the root to bind, which finds all eight children by id in a fixed order. An instance is
 * built only when every child was found, so none of its fields is null. Otherwise bind throws,
 * naming the first absent view.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HolderZodiacStonesItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnStoneCard;

  @NonNull
  public final CheckBox cbExpand;

  /**
   * ivStone1 to ivStone4 are four separate fields rather than an array, so code that treats them
   * as a group has to list them one by one.
   */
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
   * Parameters follow the field order, and bind passes them in that same order, so adding a view
   * means updating the fields, this constructor and the call in bind together.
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

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderZodiacStonesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderZodiacStonesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_zodiac_stones_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderZodiacStonesItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups; if, say, ivStone3 and tvName are both
    // missing, the break at ivStone3 leaves id equal to R.id.ivStone3, and only that view is
    // reported.
    missingId: {
      id = R.id.btnStoneCard;
      MaterialButton btnStoneCard = ViewBindings.findChildViewById(rootView, id);
      if (btnStoneCard == null) {
        break missingId;
      }

      id = R.id.cbExpand;
      CheckBox cbExpand = ViewBindings.findChildViewById(rootView, id);
      if (cbExpand == null) {
        break missingId;
      }

      id = R.id.ivStone1;
      ShapeableImageView ivStone1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone1 == null) {
        break missingId;
      }

      id = R.id.ivStone2;
      ShapeableImageView ivStone2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone2 == null) {
        break missingId;
      }

      id = R.id.ivStone3;
      ShapeableImageView ivStone3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone3 == null) {
        break missingId;
      }

      id = R.id.ivStone4;
      ShapeableImageView ivStone4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView.
      return new HolderZodiacStonesItemBinding((MaterialCardView) rootView, btnStoneCard, cbExpand,
          ivStone1, ivStone2, ivStone3, ivStone4, tvName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
