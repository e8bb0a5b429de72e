/*
 * Keeps typed references to the fifteen views of the subscription_selection_holder_page layout: a
 * ConstraintLayout root, two nested ConstraintLayouts, an image, a LottieAnimationView and ten
 * text views. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * fourteen children by id in a fixed order and builds the instance only when all of them exist.
 * Any absent child makes bind throw instead, naming the first one in lookup order, so no field of
 * a built instance is null.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.airbnb.lottie.LottieAnimationView;

public final class SubscriptionSelectionHolderPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clFeatures and clTermsOfUse are found as children, so each is a nested layout distinct from
   * rootView even though all three are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clTermsOfUse;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView lavScanner;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvClose;

  /**
   * tvFeature1 to tvFeature5 are five separate fields, so code that fills them in turn has to name
   * each one.
   */
  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvFeature2;

  @NonNull
  public final TextView tvFeature3;

  @NonNull
  public final TextView tvFeature4;

  @NonNull
  public final TextView tvFeature5;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * Parameters follow the field order and bind passes them in that same order; since most are
   * TextViews, a mistake in the order still compiles and silently puts the wrong view in a field.
   */
  public SubscriptionSelectionHolderPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeatures, @NonNull ConstraintLayout clTermsOfUse,
      @NonNull ImageView ivImage, @NonNull LottieAnimationView lavScanner, @NonNull TextView tvAccess,
      @NonNull TextView tvClose, @NonNull TextView tvFeature1, @NonNull TextView tvFeature2,
      @NonNull TextView tvFeature3, @NonNull TextView tvFeature4, @NonNull TextView tvFeature5,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRestore,
      @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.clFeatures = clFeatures;
    this.clTermsOfUse = clTermsOfUse;
    this.ivImage = ivImage;
    this.lavScanner = lavScanner;
    this.tvAccess = tvAccess;
    this.tvClose = tvClose;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature3 = tvFeature3;
    this.tvFeature4 = tvFeature4;
    this.tvFeature5 = tvFeature5;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionSelectionHolderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionSelectionHolderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the root unattached; it is added only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_selection_holder_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionSelectionHolderPageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the fourteen lookups; if tvClose and tvRestore are both
    // missing, the break at tvClose leaves id as R.id.tvClose, and only that view is named.
    missingId: {
      id = R.id.clFeatures;
      ConstraintLayout clFeatures = ViewBindings.findChildViewById(rootView, id);
      if (clFeatures == null) {
        break missingId;
      }

      id = R.id.clTermsOfUse;
      ConstraintLayout clTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (clTermsOfUse == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lavScanner;
      // Assigning the result to LottieAnimationView means the view with this id must be of that
      // type, or the assignment throws ClassCastException.
      LottieAnimationView lavScanner = ViewBindings.findChildViewById(rootView, id);
      if (lavScanner == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFeature1;
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tvFeature2;
      TextView tvFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2 == null) {
        break missingId;
      }

      id = R.id.tvFeature3;
      TextView tvFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature3 == null) {
        break missingId;
      }

      id = R.id.tvFeature4;
      TextView tvFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature4 == null) {
        break missingId;
      }

      id = R.id.tvFeature5;
      TextView tvFeature5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature5 == null) {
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

      // Reached only after all fourteen lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new SubscriptionSelectionHolderPageBinding((ConstraintLayout) rootView, clFeatures,
          clTermsOfUse, ivImage, lavScanner, tvAccess, tvClose, tvFeature1, tvFeature2, tvFeature3,
          tvFeature4, tvFeature5, tvPrivacyPolicy, tvRestore, tvTermsOfUse);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
