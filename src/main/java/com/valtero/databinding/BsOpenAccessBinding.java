package com.valtero.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtero.utils.CenteredTextMaterialButton;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the open access sheet's subscribe, watch-ad and close controls.
 */
public final class BsOpenAccessBinding {
  @NonNull
  public final CenteredTextMaterialButton btnSubscribe;

  @NonNull
  public final MaterialButton btnWatchAd;

  @NonNull
  public final ImageButton ibClose;

  /**
   * The root layout is not kept, so this binding gives no access to it.
   */
  public BsOpenAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenteredTextMaterialButton btnSubscribe, @NonNull MaterialButton btnWatchAd,
      @NonNull ImageButton ibClose) {
    this.btnSubscribe = btnSubscribe;
    this.btnWatchAd = btnWatchAd;
    this.ibClose = ibClose;
  }
}
