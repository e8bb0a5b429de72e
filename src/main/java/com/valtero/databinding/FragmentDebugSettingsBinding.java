/*
 * Binds the fragment_debug_settings layout: a root ConstraintLayout, a back ImageButton and a
 * CustomSettingItem notifications row. inflate creates the view tree and hands the root to bind,
 * which finds both children by id. The first child not found stops the search and is named in a
 * NullPointerException. The root field is private and is reached only through getRoot.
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
 * Holds the debug settings screen's back button and its notifications row.
 */
public final class FragmentDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final CustomSettingItem siNotifications;

  public FragmentDebugSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull CustomSettingItem siNotifications) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.siNotifications = siNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_debug_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, ibBack before siNotifications. If ibBack is missing, the row is
    // not searched and the message names ibBack.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.siNotifications;
      CustomSettingItem siNotifications = ViewBindings.findChildViewById(rootView, id);
      if (siNotifications == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDebugSettingsBinding((ConstraintLayout) rootView, ibBack, siNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
