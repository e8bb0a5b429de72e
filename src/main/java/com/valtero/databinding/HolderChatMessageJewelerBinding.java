package com.valtero.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One message row with a typing animation and a background view; the root is stored.
 */
public final class HolderChatMessageJewelerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavTyping;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View vBg;

  public HolderChatMessageJewelerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavTyping, @NonNull TextView tvMessage, @NonNull View vBg) {
    this.rootView = rootView;
    this.lavTyping = lavTyping;
    this.tvMessage = tvMessage;
    this.vBg = vBg;
  }
}
