package com.valtero.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtero.utils.CustomSettingItem;

/**
 * Holds the single custom setting item that makes up one reminder row.
 */
public final class HolderReminderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomSettingItem siReminder;

  public HolderReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSettingItem siReminder) {
    this.rootView = rootView;
    this.siReminder = siReminder;
  }
}
