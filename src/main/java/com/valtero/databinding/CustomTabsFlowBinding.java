package com.valtero.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the tabs root layout and its Flow helper.
 */
public final class CustomTabsFlowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow clFlow;

  public CustomTabsFlowBinding(@NonNull ConstraintLayout rootView, @NonNull Flow clFlow) {
    this.rootView = rootView;
    this.clFlow = clFlow;
  }
}
