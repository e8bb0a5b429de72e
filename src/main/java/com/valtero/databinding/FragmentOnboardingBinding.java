/*
 * Wraps the fragment_onboarding layout. inflate produces the tree and bind requires its three
 * children before building the binding. The first child not found stops bind with a
 * NullPointerException naming it.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Stores the root and the three views it receives.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the given view to ConstraintLayout to set it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Plain ImageView. Nothing here changes its image as pages move.
   */
  @NonNull
  public final ImageView ivDots;

  /**
   * Receives no adapter from this class. Pages exist only once the caller sets one.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the arguments without checks. bind ensures none of them is null.
   */
  public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ImageView ivDots,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivDots = ivDots;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no container LayoutParams are applied.
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root. A requested attach happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the message can name the one that failed.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Searches below rootView and gives null when nothing matches.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivDots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Only reached when all three views were found. The root must be a ConstraintLayout.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnNext, ivDots,
          viewPager2);
    }
    // Example: without a view at R.id.ivDots, the message ends with a name of the form
    // package:id/ivDots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
