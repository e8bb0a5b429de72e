/*
 * Binds the holder_chat_message_user layout, whose only required child is one TextView. inflate
 * creates the tree and bind checks for that child. bind constructs the binding when the child is
 * found and otherwise throws a NullPointerException naming it.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;

/**
 * Fields are public and final, set once from the view bind found.
 */
public final class HolderChatMessageUserBinding implements ViewBinding {
  /**
   * Public and final, so callers read it directly. getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores both references unchecked. bind is what excludes null.
   */
  public HolderChatMessageUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root keeps no container LayoutParams.
   */
  @NonNull
  public static HolderChatMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root. Attaching, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_chat_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageUserBinding bind(@NonNull View rootView) {
    // Holds the single id looked up, so the message can name it.
    int id;
    missingId: {
      id = R.id.tvMessage;
      // Null here means no view below the root has this id.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root of holder_chat_message_user to be a ConstraintLayout.
      return new HolderChatMessageUserBinding((ConstraintLayout) rootView, tvMessage);
    }
    // Example: without tvMessage the message ends with a name of the form package:id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
