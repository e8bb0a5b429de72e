package com.valtero.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the aspect ratio sheet's option views. Field names follow the option labels, for example
 * tv916.
 */
public final class BsAspectRatioBinding {
  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv35;

  @NonNull
  public final TextView tv45;

  @NonNull
  public final TextView tv57;

  @NonNull
  public final TextView tv916;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvSquare;

  /**
   * The root layout is accepted but not stored, so this binding gives no access to it.
   */
  public BsAspectRatioBinding(@NonNull LinearLayout rootView, @NonNull TextView tv23,
      @NonNull TextView tv34, @NonNull TextView tv35, @NonNull TextView tv45, @NonNull TextView tv57,
      @NonNull TextView tv916, @NonNull TextView tvCancel, @NonNull TextView tvOriginal,
      @NonNull TextView tvSquare) {
    this.tv23 = tv23;
    this.tv34 = tv34;
    this.tv35 = tv35;
    this.tv45 = tv45;
    this.tv57 = tv57;
    this.tv916 = tv916;
    this.tvCancel = tvCancel;
    this.tvOriginal = tvOriginal;
    this.tvSquare = tvSquare;
  }
}
