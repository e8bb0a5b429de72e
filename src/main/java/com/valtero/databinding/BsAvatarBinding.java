/*
 * Exposes the three CenteredTextMaterialButton views of the bs_avatar layout as typed fields.
 * inflate creates the tree and passes it to bind, which finds each button under the
 * ConstraintLayout root and throws if any is absent.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.valtero.utils.CenteredTextMaterialButton;

public final class BsAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CenteredTextMaterialButton btnCamera;

  @NonNull
  public final CenteredTextMaterialButton btnCancel;

  @NonNull
  public final CenteredTextMaterialButton btnGallery;

  /**
   * The root layout is kept privately and reached through getRoot().
   */
  public BsAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull CenteredTextMaterialButton btnCamera,
      @NonNull CenteredTextMaterialButton btnCancel, @NonNull CenteredTextMaterialButton btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root rather than the parent.
    View root = inflater.inflate(R.layout.bs_avatar, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked in the order camera, cancel, gallery; the first absent one ends the
    // search.
    missingId: {
      id = R.id.btnCamera;
      CenteredTextMaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CenteredTextMaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      CenteredTextMaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      // Unchecked cast: a different root class in the layout fails here.
      return new BsAvatarBinding((ConstraintLayout) rootView, btnCamera, btnCancel, btnGallery);
    }
    // id still holds the id of the button whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
