/*
 * Builds the crop screen binding. inflate creates the fragment_crop tree and passes it to bind.
 * bind looks up all eight child views in a fixed order and constructs the binding only when every
 * one is found. The first missing view stops the lookups and is reported by resource name in a
 * NullPointerException.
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
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the crop screen's views: the crop view, its buttons and the bar that holds them.
 */
public final class FragmentCropBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. bind fills it by casting the bound
   * view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnDone share the MaterialButton type, so the constructor call in bind tells
   * them apart only by position.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ConstraintLayout clButtons;

  /**
   * Typed as the cropper library's CropImageView. The layout must declare that class at this id,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  /**
   * The four ImageButton fields are told apart only by argument position in the constructor.
   */
  @NonNull
  public final ImageButton ibAspectRatio;

  @NonNull
  public final ImageButton ibRotateLeft;

  @NonNull
  public final ImageButton ibRotateRight;

  @NonNull
  public final ImageButton ibUndo;

  /**
   * Keeps the references unchanged. bind is the path that guarantees none of them is null.
   */
  public FragmentCropBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDone, @NonNull ConstraintLayout clButtons,
      @NonNull CropImageView cropImageView, @NonNull ImageButton ibAspectRatio,
      @NonNull ImageButton ibRotateLeft, @NonNull ImageButton ibRotateRight,
      @NonNull ImageButton ibUndo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.clButtons = clButtons;
    this.cropImageView = cropImageView;
    this.ibAspectRatio = ibAspectRatio;
    this.ibRotateLeft = ibRotateLeft;
    this.ibRotateRight = ibRotateRight;
    this.ibUndo = ibUndo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the root is left detached and gets no LayoutParams
   * from a container.
   */
  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root itself rather than parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    // With attachToParent true, a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // Set before each lookup. Once a lookup fails it holds the id that found no view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Returns null when no descendant of rootView has this id, which sends control out of the
      // labeled block.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ibAspectRatio;
      ImageButton ibAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (ibAspectRatio == null) {
        break missingId;
      }

      id = R.id.ibRotateLeft;
      ImageButton ibRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibRotateLeft == null) {
        break missingId;
      }

      id = R.id.ibRotateRight;
      ImageButton ibRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRotateRight == null) {
        break missingId;
      }

      id = R.id.ibUndo;
      ImageButton ibUndo = ViewBindings.findChildViewById(rootView, id);
      if (ibUndo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast assumes the root of
      // fragment_crop is a ConstraintLayout.
      return new FragmentCropBinding((ConstraintLayout) rootView, btnCancel, btnDone, clButtons,
          cropImageView, ibAspectRatio, ibRotateLeft, ibRotateRight, ibUndo);
    }
    // getResourceName converts the numeric id into a readable name of the form package:id/entry
    // for the message, such as package:id/ibUndo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
