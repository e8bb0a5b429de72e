/*
 * Binds the empty_stones layout, where the root ConstraintLayout is also exposed as containerError
 * and one retry button is required beneath it. inflate builds the views and bind finds the button,
 * then reuses the root.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

public final class EmptyStonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  /**
   * Points to the same object as the private root, so getRoot() and this field are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout containerError;

  /**
   * Takes containerError once and stores it in both rootView and containerError.
   */
  public EmptyStonesBinding(@NonNull ConstraintLayout containerError,
      @NonNull MaterialButton btnRetry) {
    this.rootView = containerError;
    this.btnRetry = btnRetry;
    this.containerError = containerError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStonesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflated root as the return value; attaching, if requested, happens
    // below.
    View root = inflater.inflate(R.layout.empty_stones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStonesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root itself, by cast, since the child lookup does not match the root; a different root
      // class throws here.
      ConstraintLayout containerError = (ConstraintLayout) rootView;

      return new EmptyStonesBinding(containerError, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
