/*
 * Binds the fragment_pre_crop layout. inflate builds the tree, and bind checks its seven required
 * children in declaration order, constructing the binding only when all of them exist. A missing
 * child ends bind with a NullPointerException carrying its resource name.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the pre-crop screen's buttons, image, header and the three example views.
 */
public final class FragmentPreCropBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnContinue and btnCrop are both MaterialButton, so the constructor call tells them apart only
   * by position.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnCrop;

  /**
   * Declared as the Material ShapeableImageView, so a plain ImageView at this id would fail the
   * assignment in bind.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvHeader;

  /**
   * vExample1, vExample2 and vExample3 are plain View fields and expose only View methods without
   * a cast.
   */
  @NonNull
  public final View vExample1;

  @NonNull
  public final View vExample2;

  @NonNull
  public final View vExample3;

  /**
   * Stores references as they are. Nulls are kept out only by bind.
   */
  public FragmentPreCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnCrop,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvHeader, @NonNull View vExample1,
      @NonNull View vExample2, @NonNull View vExample3) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnCrop = btnCrop;
    this.ivImage = ivImage;
    this.tvHeader = tvHeader;
    this.vExample1 = vExample1;
    this.vExample2 = vExample2;
    this.vExample3 = vExample3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root has no container LayoutParams.
   */
  @NonNull
  public static FragmentPreCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the new root. A non-null parent is needed if
    // attaching is requested below.
    View root = inflater.inflate(R.layout.fragment_pre_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreCropBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup can be reported.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // Returns null when no descendant of rootView has this id, which breaks out of the block.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      MaterialButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vExample1;
      View vExample1 = ViewBindings.findChildViewById(rootView, id);
      if (vExample1 == null) {
        break missingId;
      }

      id = R.id.vExample2;
      View vExample2 = ViewBindings.findChildViewById(rootView, id);
      if (vExample2 == null) {
        break missingId;
      }

      id = R.id.vExample3;
      View vExample3 = ViewBindings.findChildViewById(rootView, id);
      if (vExample3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentPreCropBinding((ConstraintLayout) rootView, btnContinue, btnCrop, ivImage,
          tvHeader, vExample1, vExample2, vExample3);
    }
    // Example: if vExample3 were absent, id stays R.id.vExample3, and the message ends with
    // package:id/vExample3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
