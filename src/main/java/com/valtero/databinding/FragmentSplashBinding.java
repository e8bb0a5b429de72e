/*
 * Binds the fragment_splash layout. inflate builds the tree and bind verifies its three children
 * before constructing the binding. Any missing child ends bind with a NullPointerException naming
 * its resource.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * Stores the root, the animation and both labels.
 */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and set through a cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie animation view. Nothing here starts, stops or loads an animation.
   */
  @NonNull
  public final LottieAnimationView lavScanner;

  /**
   * tvRockScanner and tvWelcome share the TextView type, so only constructor argument order keeps
   * them apart.
   */
  @NonNull
  public final TextView tvRockScanner;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Stores the three references and the root unchanged. bind rules out nulls.
   */
  public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavScanner,
      @NonNull TextView tvRockScanner, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.lavScanner = lavScanner;
    this.tvRockScanner = tvRockScanner;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root receives no container LayoutParams.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root. A requested attach happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the failing one can be reported.
    int id;
    missingId: {
      id = R.id.lavScanner;
      // Declared as LottieAnimationView, so any other view type at this id makes the assignment
      // throw.
      LottieAnimationView lavScanner = ViewBindings.findChildViewById(rootView, id);
      if (lavScanner == null) {
        break missingId;
      }

      id = R.id.tvRockScanner;
      TextView tvRockScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvRockScanner == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, lavScanner, tvRockScanner,
          tvWelcome);
    }
    // Example: with tvWelcome absent, the message ends with a name of the form
    // package:id/tvWelcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
