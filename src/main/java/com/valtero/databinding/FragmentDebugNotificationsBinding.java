package com.valtero.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps the buttons, the reminder list and five status text views; rootView and ibNotify are
 * accepted but not stored.
 */
public final class FragmentDebugNotificationsBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnNotify;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final TextView tvIsAlarmExists;

  @NonNull
  public final TextView tvIsWorkEnqueued;

  @NonNull
  public final TextView tvNextWorkerDateTime;

  @NonNull
  public final TextView tvReminderDateTime;

  @NonNull
  public final TextView tvReminderType;

  /**
   * The six TextView and three button parameters are told apart only by position, so their order
   * must match the assignments below.
   */
  public FragmentDebugNotificationsBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnNotify,
      @NonNull ImageButton ibNotify, @NonNull RecyclerView rvReminders,
      @NonNull TextView tvIsAlarmExists, @NonNull TextView tvIsWorkEnqueued,
      @NonNull TextView tvNextWorkerDateTime, @NonNull TextView tvReminderDateTime,
      @NonNull TextView tvReminderType) {
    this.btnDelete = btnDelete;
    this.btnNotify = btnNotify;
    this.rvReminders = rvReminders;
    this.tvIsAlarmExists = tvIsAlarmExists;
    this.tvIsWorkEnqueued = tvIsWorkEnqueued;
    this.tvNextWorkerDateTime = tvNextWorkerDateTime;
    this.tvReminderDateTime = tvReminderDateTime;
    this.tvReminderType = tvReminderType;
  }
}
