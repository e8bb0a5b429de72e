package com.valtero.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * clGetOffer is accepted but not stored; the button and the seven text views are.
 */
public final class FragmentSubscriptionBinding {
  @NonNull
  public final MaterialButton btnGetOffer;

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
   * The seven TextView parameters are told apart only by position.
   */
  public FragmentSubscriptionBinding(@NonNull MaterialButton btnGetOffer,
      @NonNull ConstraintLayout clGetOffer, @NonNull TextView tvClose,
      @NonNull TextView tvPriceFirstWeek, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestore, @NonNull TextView tvTermsOfUse, @NonNull TextView tvThen,
      @NonNull TextView tvTimer) {
    this.btnGetOffer = btnGetOffer;
    this.tvClose = tvClose;
    this.tvPriceFirstWeek = tvPriceFirstWeek;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvThen = tvThen;
    this.tvTimer = tvTimer;
  }
}
