/*
 * Binds the empty_collection layout, whose root ConstraintLayout doubles as the containerError
 * field. bind finds a retry button and two text views beneath that root, takes the root itself as
 * containerError, and throws on the first child it cannot find.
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

public final class EmptyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  /**
   * Same object as getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final TextView tvErrorHeader;

  @NonNull
  public final TextView tvErrorText;

  /**
   * No separate root view is taken; containerError is the outermost view and getRoot() returns it.
   */
  public EmptyCollectionBinding(@NonNull MaterialButton btnRetry,
      @NonNull ConstraintLayout containerError, @NonNull TextView tvErrorHeader,
      @NonNull TextView tvErrorText) {
    this.rootView = containerError;
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.tvErrorHeader = tvErrorHeader;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the return value is always the inflated root, which bind then treats as
    // containerError.
    View root = inflater.inflate(R.layout.empty_collection, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Taken by casting rather than lookup because findChildViewById searches only beneath the
      // root and would not return the root itself; a root of another class throws
      // ClassCastException here.
      ConstraintLayout containerError = (ConstraintLayout) rootView;

      // id is reassigned only for real lookups, so a failure can never name containerError.
      id = R.id.tvErrorHeader;
      TextView tvErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      return new EmptyCollectionBinding(btnRetry, containerError, tvErrorHeader, tvErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
