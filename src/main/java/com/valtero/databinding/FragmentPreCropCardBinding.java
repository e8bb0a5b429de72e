/*
 * Binds the fragment_pre_crop_card layout: a root ConstraintLayout, the continue and crop buttons,
 * a back button and a ShapeableImageView for the photo. inflate builds the tree and passes its
 * root to bind. bind searches the four children by id in order and stops at the first one missing,
 * reporting it in a NullPointerException. When all four are found, it returns a binding whose
 * fields are all non-null.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the card-mode pre-crop screen's buttons and the photo preview.
 */
public final class FragmentPreCropCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnCrop;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ShapeableImageView ivImage;

  public FragmentPreCropCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnCrop,
      @NonNull ImageButton ibBack, @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnCrop = btnCrop;
    this.ibBack = ibBack;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreCropCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreCropCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached afterwards only on request. With attachToParent
    // true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_pre_crop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreCropCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first view not found. For
    // example, if only ivImage is missing, the three buttons were found and id is R.id.ivImage.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      MaterialButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentPreCropCardBinding((ConstraintLayout) rootView, btnContinue, btnCrop,
          ibBack, ivImage);
    }
    // The id is turned into its resource name so the exception names the layout entry rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
