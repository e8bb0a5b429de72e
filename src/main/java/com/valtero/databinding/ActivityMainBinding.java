package com.valtero.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's views. Every field is final and set once in the constructor, so callers
 * never see a view change after binding.
 */
public final class ActivityMainBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton ibRecognition;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vAdAnchor;

  @NonNull
  public final View vBgHint;

  /**
   * The root layout is accepted but not kept, so this binding gives no access to it.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton ibRecognition, @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView navView, @NonNull TextView tvHint, @NonNull View vAdAnchor,
      @NonNull View vBgHint) {
    this.adView = adView;
    this.ibRecognition = ibRecognition;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.tvHint = tvHint;
    this.vAdAnchor = vAdAnchor;
    this.vBgHint = vBgHint;
  }
}
