package com.valtero.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the account sheet's views. All fields, including the root layout, are final and assigned
 * once in the constructor.
 */
public final class BsAccountBinding {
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
   * Every argument is marked non-null, so each field holds a view for the binding's lifetime.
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
}
