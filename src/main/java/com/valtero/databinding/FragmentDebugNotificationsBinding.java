/*
 * Binds the fragment_debug_notifications layout. inflate creates the tree, and bind finds the ten
 * required children by id in declaration order and passes them to the constructor. getRoot hands
 * back the ConstraintLayout root. The first id that finds no view ends the search and is reported
 * in a NullPointerException, so callers never receive a partly filled binding.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps the buttons, the back button, the reminder list and five status text views.
 */
public final class FragmentDebugNotificationsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind sets it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAdd, btnDelete and btnNotify all share the MaterialButton type. Both the constructor and
   * the return in bind rely on argument order to keep them apart.
   */
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnNotify;

  @NonNull
  public final ImageButton ibBack;

  /**
   * No adapter is attached here. Whoever uses rvReminders must supply one before any rows appear.
   */
  @NonNull
  public final RecyclerView rvReminders;

  /**
   * The five TextView fields that follow are, like the buttons, distinguished only by position in
   * the constructor call.
   */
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

  public FragmentDebugNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnNotify,
      @NonNull ImageButton ibBack, @NonNull RecyclerView rvReminders,
      @NonNull TextView tvIsAlarmExists, @NonNull TextView tvIsWorkEnqueued,
      @NonNull TextView tvNextWorkerDateTime, @NonNull TextView tvReminderDateTime,
      @NonNull TextView tvReminderType) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.btnNotify = btnNotify;
    this.ibBack = ibBack;
    this.rvReminders = rvReminders;
    this.tvIsAlarmExists = tvIsAlarmExists;
    this.tvIsWorkEnqueued = tvIsWorkEnqueued;
    this.tvNextWorkerDateTime = tvNextWorkerDateTime;
    this.tvReminderDateTime = tvReminderDateTime;
    this.tvReminderType = tvReminderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attaching, so the root keeps no
   * container LayoutParams.
   */
  @NonNull
  public static FragmentDebugNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentDebugNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the new root and can be bound
    // directly. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_debug_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so on a missing id the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDebugNotificationsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw after it.
    missingId: {
      id = R.id.btnAdd;
      // Searches the descendants of rootView and yields null when none has this id.
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNotify;
      MaterialButton btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rvReminders;
      RecyclerView rvReminders = ViewBindings.findChildViewById(rootView, id);
      if (rvReminders == null) {
        break missingId;
      }

      id = R.id.tvIsAlarmExists;
      TextView tvIsAlarmExists = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAlarmExists == null) {
        break missingId;
      }

      id = R.id.tvIsWorkEnqueued;
      TextView tvIsWorkEnqueued = ViewBindings.findChildViewById(rootView, id);
      if (tvIsWorkEnqueued == null) {
        break missingId;
      }

      id = R.id.tvNextWorkerDateTime;
      TextView tvNextWorkerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWorkerDateTime == null) {
        break missingId;
      }

      id = R.id.tvReminderDateTime;
      TextView tvReminderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderDateTime == null) {
        break missingId;
      }

      id = R.id.tvReminderType;
      TextView tvReminderType = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderType == null) {
        break missingId;
      }

      // Reached only if all ten views were found. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentDebugNotificationsBinding((ConstraintLayout) rootView, btnAdd, btnDelete,
          btnNotify, ibBack, rvReminders, tvIsAlarmExists, tvIsWorkEnqueued, tvNextWorkerDateTime,
          tvReminderDateTime, tvReminderType);
    }
    // Example: if tvReminderType were absent, id would still be R.id.tvReminderType, and the
    // message would end with its name in the form package:id/tvReminderType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
