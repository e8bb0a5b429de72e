package com.valtero.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SubscriptionSelectionHolderPageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTermsOfUse;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvFeature4;

  @NonNull
  public final TextView tvFeature5;

  /**
   * Only five of the ten arguments are kept, and by position: the fourth goes to tvAccess, the
   * sixth to tvFeature4, the seventh to tvFeature5.
   */
  public SubscriptionSelectionHolderPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeatures, @NonNull ConstraintLayout clTermsOfUse,
      @NonNull TextView ivImage, @NonNull TextView lavScanner, @NonNull TextView tvAccess,
      @NonNull TextView tvClose, @NonNull TextView tvFeature1, @NonNull TextView tvFeature2,
      @NonNull TextView tvFeature3) {
    this.rootView = rootView;
    this.clTermsOfUse = clTermsOfUse;
    this.tvAccess = ivImage;
    this.tvFeature4 = tvAccess;
    this.tvFeature5 = tvClose;
  }
}
