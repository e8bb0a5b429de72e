package com.valtero.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a setting row's views. The root is typed as a plain View rather than a specific layout.
 */
public final class CustomSettingItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vBg;

  /**
   * ivArrow is accepted but not stored, so this binding gives no access to it.
   */
  public CustomSettingItemBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvValue,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.vBg = vBg;
  }
}
