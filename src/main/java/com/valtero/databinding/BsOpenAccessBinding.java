/*
 * Binds the bs_open_access layout's two action buttons and close button to typed fields. inflate
 * creates the tree and passes it to bind, which requires all three under the ConstraintLayout root
 * and fails on the first absent one.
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
import com.valtero.utils.CenteredTextMaterialButton;
import com.google.android.material.button.MaterialButton;

public final class BsOpenAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's CenteredTextMaterialButton, so the layout must use that class for this
   * id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CenteredTextMaterialButton btnSubscribe;

  @NonNull
  public final MaterialButton btnWatchAd;

  @NonNull
  public final ImageButton ibClose;

  /**
   * The root layout is kept privately; getRoot() gives access to it.
   */
  public BsOpenAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenteredTextMaterialButton btnSubscribe, @NonNull MaterialButton btnWatchAd,
      @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.btnWatchAd = btnWatchAd;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsOpenAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached; the result's root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsOpenAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the returned view the layout root whatever
    // the flag.
    View root = inflater.inflate(R.layout.bs_open_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsOpenAccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnSubscribe, btnWatchAd, ibClose; id tracks the current one for the error
    // path.
    missingId: {
      id = R.id.btnSubscribe;
      CenteredTextMaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      MaterialButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup was checked.
      return new BsOpenAccessBinding((ConstraintLayout) rootView, btnSubscribe, btnWatchAd,
          ibClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
