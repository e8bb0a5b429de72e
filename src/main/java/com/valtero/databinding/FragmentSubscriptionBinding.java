/*
 * Binds the fragment_subscription layout. inflate creates the tree and bind checks its ten
 * required children in declaration order. The binding is constructed only when every child exists.
 * The first absent view stops bind with a NullPointerException naming that resource.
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

/**
 * Holds the offer button, its container, the terms block and the seven text views.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetOffer;

  /**
   * clGetOffer and clTermsOfUse are both ConstraintLayout and are told apart only by constructor
   * position.
   */
  @NonNull
  public final ConstraintLayout clGetOffer;

  @NonNull
  public final ConstraintLayout clTermsOfUse;

  /**
   * Seven TextView fields follow. A swap among them in the constructor call would still compile.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPriceFirstWeek;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvThen;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores all arguments unchecked. Null checks are done only in bind.
   */
  public FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetOffer,
      @NonNull ConstraintLayout clGetOffer, @NonNull ConstraintLayout clTermsOfUse,
      @NonNull TextView tvClose,
      @NonNull TextView tvPriceFirstWeek, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestore, @NonNull TextView tvTermsOfUse, @NonNull TextView tvThen,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnGetOffer = btnGetOffer;
    this.clGetOffer = clGetOffer;
    this.clTermsOfUse = clTermsOfUse;
    this.tvClose = tvClose;
    this.tvPriceFirstWeek = tvPriceFirstWeek;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvThen = tvThen;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no container LayoutParams.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root that bind needs. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failure it holds the id that found no view.
    int id;
    // Any failed lookup breaks out to the throw after this block.
    missingId: {
      id = R.id.btnGetOffer;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id.
      MaterialButton btnGetOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOffer == null) {
        break missingId;
      }

      id = R.id.clGetOffer;
      ConstraintLayout clGetOffer = ViewBindings.findChildViewById(rootView, id);
      if (clGetOffer == null) {
        break missingId;
      }

      id = R.id.clTermsOfUse;
      ConstraintLayout clTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (clTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvPriceFirstWeek;
      TextView tvPriceFirstWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFirstWeek == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvThen;
      TextView tvThen = ViewBindings.findChildViewById(rootView, id);
      if (tvThen == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all ten views were found. Same-typed arguments must follow the
      // constructor's order.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, btnGetOffer, clGetOffer,
          clTermsOfUse, tvClose, tvPriceFirstWeek, tvPrivacyPolicy, tvRestore, tvTermsOfUse, tvThen,
          tvTimer);
    }
    // Example: if tvTimer were missing, id stays R.id.tvTimer, and the message ends with
    // package:id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
