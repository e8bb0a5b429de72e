/*
 * Wraps the fragment_gallery layout. inflate creates it and bind verifies the four required
 * children, the first missing one causing a NullPointerException with its resource name. The
 * constructed binding then exposes those children as final fields, and getRoot exposes the
 * ConstraintLayout root.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps the remove and back buttons, the count label and the pager.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * Private root, filled in bind by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvCount;

  /**
   * The pager needs an adapter from the caller. This class never sets one.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Assigns each reference without checks. bind is what keeps nulls out.
   */
  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRemove, @NonNull ImageButton ibBack,
      @NonNull TextView tvCount, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ibBack = ibBack;
    this.tvCount = tvCount;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root keeps no container LayoutParams.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root. Attaching, when requested, happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the message after the block can name whichever one failed.
    int id;
    missingId: {
      id = R.id.btnRemove;
      // Returns null when no descendant of rootView has this id.
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Only reached when all four views were found. The cast assumes a ConstraintLayout root.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, btnRemove, ibBack, tvCount,
          viewPager2);
    }
    // Example: a missing pager leaves id at R.id.viewPager2, and the message ends with its name in
    // the form package:id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
