package com.valtero.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Stores the animation and both labels; no root view is kept.
 */
public final class FragmentSplashBinding {
  @NonNull
  public final LottieAnimationView lavScanner;

  @NonNull
  public final TextView tvRockScanner;

  @NonNull
  public final TextView tvWelcome;

  public FragmentSplashBinding(@NonNull LottieAnimationView lavScanner,
      @NonNull TextView tvRockScanner, @NonNull TextView tvWelcome) {
    this.lavScanner = lavScanner;
    this.tvRockScanner = tvRockScanner;
    this.tvWelcome = tvWelcome;
  }
}
