/*
 * Binds the fragment_settings layout, exposing two ImageButtons and eight CustomSettingItem rows.
 * inflate builds the tree and forwards it to bind. bind checks every id in declaration order and
 * calls the constructor only when all ten views are present. A missing view stops bind with a
 * NullPointerException carrying its resource name.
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
import com.valtero.utils.CustomSettingItem;

/**
 * All fields are public and final, set once from the views bind found.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot. bind casts the incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ibBack and ibSettings share the ImageButton type and are told apart only by position.
   */
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSettings;

  /**
   * Eight fields share the CustomSettingItem type. Swapping two in the constructor call would
   * compile and silently bind the wrong rows.
   */
  @NonNull
  public final CustomSettingItem siPersonalInfo;

  @NonNull
  public final CustomSettingItem siPrivacyPolicy;

  @NonNull
  public final CustomSettingItem siPrivacySettings;

  @NonNull
  public final CustomSettingItem siRateUs;

  @NonNull
  public final CustomSettingItem siShare;

  @NonNull
  public final CustomSettingItem siSubscription;

  @NonNull
  public final CustomSettingItem siSupport;

  @NonNull
  public final CustomSettingItem siTerms;

  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibSettings,
      @NonNull CustomSettingItem siPersonalInfo, @NonNull CustomSettingItem siPrivacyPolicy,
      @NonNull CustomSettingItem siPrivacySettings, @NonNull CustomSettingItem siRateUs,
      @NonNull CustomSettingItem siShare, @NonNull CustomSettingItem siSubscription,
      @NonNull CustomSettingItem siSupport, @NonNull CustomSettingItem siTerms) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibSettings = ibSettings;
    this.siPersonalInfo = siPersonalInfo;
    this.siPrivacyPolicy = siPrivacyPolicy;
    this.siPrivacySettings = siPrivacySettings;
    this.siRateUs = siRateUs;
    this.siShare = siShare;
    this.siSubscription = siSubscription;
    this.siSupport = siSupport;
    this.siTerms = siTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is detached and has no container LayoutParams.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root. Attaching is done below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the first id that finds no view.
    int id;
    // Any break leaves this block and goes straight to the throw.
    missingId: {
      id = R.id.ibBack;
      // Searches the descendants of rootView and returns null on no match.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.siPersonalInfo;
      // The declared type makes this assignment throw ClassCastException if the view at this id is
      // not a CustomSettingItem.
      CustomSettingItem siPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (siPersonalInfo == null) {
        break missingId;
      }

      id = R.id.siPrivacyPolicy;
      CustomSettingItem siPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (siPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.siPrivacySettings;
      CustomSettingItem siPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (siPrivacySettings == null) {
        break missingId;
      }

      id = R.id.siRateUs;
      CustomSettingItem siRateUs = ViewBindings.findChildViewById(rootView, id);
      if (siRateUs == null) {
        break missingId;
      }

      id = R.id.siShare;
      CustomSettingItem siShare = ViewBindings.findChildViewById(rootView, id);
      if (siShare == null) {
        break missingId;
      }

      id = R.id.siSubscription;
      CustomSettingItem siSubscription = ViewBindings.findChildViewById(rootView, id);
      if (siSubscription == null) {
        break missingId;
      }

      id = R.id.siSupport;
      CustomSettingItem siSupport = ViewBindings.findChildViewById(rootView, id);
      if (siSupport == null) {
        break missingId;
      }

      id = R.id.siTerms;
      CustomSettingItem siTerms = ViewBindings.findChildViewById(rootView, id);
      if (siTerms == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The eight CustomSettingItem arguments must stay
      // in constructor order.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, ibBack, ibSettings,
          siPersonalInfo, siPrivacyPolicy, siPrivacySettings, siRateUs, siShare, siSubscription,
          siSupport, siTerms);
    }
    // Example: if R.id.siTerms matched nothing, id still holds it, and the message ends with
    // package:id/siTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
