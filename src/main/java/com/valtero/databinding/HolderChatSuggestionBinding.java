package com.valtero.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * A suggestion row holding the root and a single button.
 */
public final class HolderChatSuggestionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStoneCard;

  public HolderChatSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStoneCard) {
    this.rootView = rootView;
    this.btnStoneCard = btnStoneCard;
  }
}
