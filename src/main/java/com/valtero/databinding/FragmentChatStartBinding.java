package com.valtero.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the chat start screen's views.
 */
public final class FragmentChatStartBinding {
  @NonNull
  public final MaterialButton btnLetsStart;

  @NonNull
  public final ImageView ivJeweler;

  @NonNull
  public final TextView tvHeader;

  /**
   * No root view is taken or stored, so this binding gives no access to one.
   */
  public FragmentChatStartBinding(@NonNull MaterialButton btnLetsStart,
      @NonNull ImageView ivJeweler, @NonNull TextView tvHeader) {
    this.btnLetsStart = btnLetsStart;
    this.ivJeweler = ivJeweler;
    this.tvHeader = tvHeader;
  }
}
