/*
 * Wraps the fragment_recognition_process layout. inflate produces the tree and bind checks its
 * three children in order before building the binding. The first missing child ends bind with a
 * NullPointerException that names it.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Stores the root and the three views it receives.
 */
public final class FragmentRecognitionProcessBinding implements ViewBinding {
  /**
   * Private, returned by getRoot, and set in bind through a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ibClose and ibQuestion are both ImageButton, so only constructor argument order keeps them
   * apart.
   */
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibQuestion;

  /**
   * Typed as ShapeableImageView, so bind needs that class at R.id.ivImage.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Stores the references as given. Only bind checks them for null.
   */
  public FragmentRecognitionProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose,
      @NonNull ImageButton ibQuestion, @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ibQuestion = ibQuestion;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so no container LayoutParams are applied to the root.
   */
  @NonNull
  public static FragmentRecognitionProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecognitionProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root. A requested attach follows and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recognition_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognitionProcessBinding bind(@NonNull View rootView) {
    // Records the id being searched, for use in the error message.
    int id;
    missingId: {
      id = R.id.ibClose;
      // Returns null when no descendant of rootView carries this id.
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibQuestion;
      ImageButton ibQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ibQuestion == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast needs a ConstraintLayout root.
      return new FragmentRecognitionProcessBinding((ConstraintLayout) rootView, ibClose, ibQuestion,
          ivImage);
    }
    // Example: if ivImage were missing, the message would end with a name of the form
    // package:id/ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
