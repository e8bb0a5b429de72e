/*
 * Holds typed references for the bs_recognition_info layout: a close button, six views typed as
 * plain View, and a background view. bind finds the eight children under the ConstraintLayout root
 * in order, and a caller gets a binding only when all are present.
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

public final class BsRecognitionInfoBinding implements ViewBinding {
  /**
   * Public, so callers can use it directly; it is the object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Typed only as View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View ivStone1;

  @NonNull
  public final View ivStone2;

  @NonNull
  public final View ivStone3;

  @NonNull
  public final View ivStone4;

  @NonNull
  public final View ivStone5;

  @NonNull
  public final View ivStone6;

  @NonNull
  public final View vBg;

  public BsRecognitionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose, @NonNull View ivStone1, @NonNull View ivStone2,
      @NonNull View ivStone3, @NonNull View ivStone4, @NonNull View ivStone5,
      @NonNull View ivStone6, @NonNull View vBg) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivStone1 = ivStone1;
    this.ivStone2 = ivStone2;
    this.ivStone3 = ivStone3;
    this.ivStone4 = ivStone4;
    this.ivStone5 = ivStone5;
    this.ivStone6 = ivStone6;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsRecognitionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsRecognitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater, which would return the parent instead of the
    // layout root when attaching.
    View root = inflater.inflate(R.layout.bs_recognition_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsRecognitionInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: with ivStone4 absent, ibClose and ivStone1 to ivStone3 are found, the fifth lookup
    // breaks, and the error names ivStone4.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivStone1;
      View ivStone1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone1 == null) {
        break missingId;
      }

      id = R.id.ivStone2;
      View ivStone2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone2 == null) {
        break missingId;
      }

      id = R.id.ivStone3;
      View ivStone3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone3 == null) {
        break missingId;
      }

      id = R.id.ivStone4;
      View ivStone4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone4 == null) {
        break missingId;
      }

      id = R.id.ivStone5;
      View ivStone5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone5 == null) {
        break missingId;
      }

      id = R.id.ivStone6;
      View ivStone6 = ViewBindings.findChildViewById(rootView, id);
      if (ivStone6 == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout.
      return new BsRecognitionInfoBinding((ConstraintLayout) rootView, ibClose, ivStone1, ivStone2,
          ivStone3, ivStone4, ivStone5, ivStone6, vBg);
    }
    // This path runs only after a break, so id is always one of the eight ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
