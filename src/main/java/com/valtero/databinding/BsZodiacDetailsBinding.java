/*
 * Turns the bs_zodiac_details layout into a binding with typed fields for its header, preview
 * image, stone list and value text views. Both inflate overloads end in bind, which looks up nine
 * children beneath the ConstraintLayout root in a fixed order and returns the binding only if each
 * one is found.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;

public final class BsZodiacDetailsBinding implements ViewBinding {
  /**
   * Public and the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivPreview;

  /**
   * The binding only stores the RecyclerView; this class sets no adapter or layout manager on it.
   */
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
   * Assigns each argument as given; bind is the path that checks they were found.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsZodiacDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsZodiacDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the new root; with true the inflater would
    // return parent.
    View root = inflater.inflate(R.layout.bs_zodiac_details, parent, false);
    if (attachToParent) {
      // Needs parent non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsZodiacDetailsBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, which is the failing one when the block is exited by break.
    int id;
    // Order matters for the message: if both tvHeader and vBg are absent, only tvHeader is
    // reported, because its lookup comes first.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.rvStones;
      RecyclerView rvStones = ViewBindings.findChildViewById(rootView, id);
      if (rvStones == null) {
        break missingId;
      }

      id = R.id.tvChakraValue;
      TextView tvChakraValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChakraValue == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirthValue;
      TextView tvDateOfBirthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirthValue == null) {
        break missingId;
      }

      id = R.id.tvElementValue;
      TextView tvElementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElementValue == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPlanetValue;
      TextView tvPlanetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanetValue == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is another
      // class.
      return new BsZodiacDetailsBinding((ConstraintLayout) rootView, ibClose, ivPreview, rvStones,
          tvChakraValue, tvDateOfBirthValue, tvElementValue, tvHeader, tvPlanetValue, vBg);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
