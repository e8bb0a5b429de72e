/*
 * Holds typed references to the views of the activity_main layout so callers need no findViewById
 * lookups. The inflate overloads build the view tree and hand it to bind, which looks up each
 * required child by id and either returns a filled binding or throws naming the first id it could
 * not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton ibRecognition;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vAdAnchor;

  @NonNull
  public final View vBgHint;

  /**
   * The root layout is kept privately; getRoot() returns it.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton ibRecognition, @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView navView, @NonNull TextView tvHint, @NonNull View vAdAnchor,
      @NonNull View vBgHint) {
    this.rootView = rootView;
    this.adView = adView;
    this.ibRecognition = ibRecognition;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.tvHint = tvHint;
    this.vAdAnchor = vAdAnchor;
    this.vBgHint = vBgHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed only so the inflater can create matching layout params;
    // attaching is left to the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the child that was absent.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception;
    // lookups run in a fixed order, so only the first absent id is reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ibRecognition;
      ImageButton ibRecognition = ViewBindings.findChildViewById(rootView, id);
      if (ibRecognition == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vAdAnchor;
      View vAdAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAdAnchor == null) {
        break missingId;
      }

      id = R.id.vBgHint;
      View vBgHint = ViewBindings.findChildViewById(rootView, id);
      if (vBgHint == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, adView, ibRecognition,
          navHostFragment, navView, tvHint, vAdAnchor, vBgHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
