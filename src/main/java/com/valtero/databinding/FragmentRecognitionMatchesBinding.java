/*
 * Binds the fragment_recognition_matches layout. inflate creates the tree and bind requires both
 * child views before constructing the binding. A missing child makes bind throw a
 * NullPointerException with its resource name.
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

/**
 * Holds the matches screen's close button and its show-price button.
 */
public final class FragmentRecognitionMatchesBinding implements ViewBinding {
  /**
   * Private root, reached via getRoot. bind sets it by casting to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowPrice;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Assigns both references unchecked. bind is the path that excludes null.
   */
  public FragmentRecognitionMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowPrice, @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.btnShowPrice = btnShowPrice;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root keeps no container LayoutParams.
   */
  @NonNull
  public static FragmentRecognitionMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecognitionMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root. Attaching is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recognition_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognitionMatchesBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a failure can name it.
    int id;
    missingId: {
      id = R.id.btnShowPrice;
      // Null means no view below rootView has this id.
      MaterialButton btnShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPrice == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout.
      return new FragmentRecognitionMatchesBinding((ConstraintLayout) rootView, btnShowPrice,
          ibClose);
    }
    // Converts the failing id into a name such as package:id/ibClose for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
