/*
 * Gives typed access to the bs_detector_info layout, whose only bound child is a close button.
 * inflate builds the views and bind checks that this button exists under the ConstraintLayout
 * root.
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

public final class BsDetectorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  /**
   * The root layout is kept privately for getRoot().
   */
  public BsDetectorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDetectorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDetectorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching when asked,
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.bs_detector_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDetectorInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a thrown error can only name ibClose.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root.
      return new BsDetectorInfoBinding((ConstraintLayout) rootView, ibClose);
    }
    // The resource name makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
