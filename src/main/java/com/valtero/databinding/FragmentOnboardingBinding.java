package com.valtero.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Stores all three views it receives; there is no root view field.
 */
public final class FragmentOnboardingBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentOnboardingBinding(@NonNull MaterialButton btnNext, @NonNull ImageView ivDots,
      @NonNull ViewPager2 viewPager2) {
    this.btnNext = btnNext;
    this.ivDots = ivDots;
    this.viewPager2 = viewPager2;
  }
}
