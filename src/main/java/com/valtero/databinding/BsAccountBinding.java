/*
 * Gives typed access to the bs_account layout's views. inflate creates the tree and passes it to
 * bind; bind can also wrap a tree built elsewhere, and succeeds only when all seven required
 * children are present under the root.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

public final class BsAccountBinding implements ViewBinding {
  /**
   * Public here as well as through getRoot(), so callers may read the root directly; it is the
   * same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvUploadPhoto;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees they
   * are non-null.
   */
  public BsAccountBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull EditText etLocation, @NonNull EditText etUserName, @NonNull ImageButton ibClose,
      @NonNull ImageView ivAvatar, @NonNull TextView tvDeleteAccount, @NonNull TextView tvUploadPhoto) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etLocation = etLocation;
    this.etUserName = etUserName;
    this.ibClose = ibClose;
    this.ivAvatar = ivAvatar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvUploadPhoto = tvUploadPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached, parentless inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater and handled by addView below, so the same
    // root object is bound whether or not it gets attached; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.bs_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that child's id, so the
    // error below names it.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvUploadPhoto;
      TextView tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new BsAccountBinding((ConstraintLayout) rootView, btnDone, etLocation, etUserName,
          ibClose, ivAvatar, tvDeleteAccount, tvUploadPhoto);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
