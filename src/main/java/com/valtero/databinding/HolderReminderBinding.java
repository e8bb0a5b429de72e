/*
 * Wraps the holder_reminder layout, a ConstraintLayout root holding one CustomSettingItem, and
 * exposes both after bind finds that item by id.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.valtero.utils.CustomSettingItem;

public final class HolderReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomSettingItem siReminder;

  public HolderReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSettingItem siReminder) {
    this.rootView = rootView;
    this.siReminder = siReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siReminder;
      // The result is assigned straight to CustomSettingItem, so the view with this id must be of
      // that type or a subclass, or a ClassCastException follows.
      CustomSettingItem siReminder = ViewBindings.findChildViewById(rootView, id);
      if (siReminder == null) {
        break missingId;
      }

      return new HolderReminderBinding((ConstraintLayout) rootView, siReminder);
    }
    // Runs only after the break; id still holds R.id.siReminder, the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
