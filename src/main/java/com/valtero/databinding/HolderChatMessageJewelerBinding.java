/*
 * Binds the holder_chat_message_jeweler layout. inflate builds the tree and bind checks its three
 * children before constructing the binding. A missing child ends bind with a NullPointerException
 * naming its resource.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * Fields are public and final and hold the views found by bind.
 */
public final class HolderChatMessageJewelerBinding implements ViewBinding {
  /**
   * Public and final, readable directly, and returned by getRoot as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Lottie animation view. This class neither plays nor hides it.
   */
  @NonNull
  public final LottieAnimationView lavTyping;

  @NonNull
  public final TextView tvMessage;

  /**
   * Plain View field, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * Stores the references as given. Null checks happen only in bind.
   */
  public HolderChatMessageJewelerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavTyping, @NonNull TextView tvMessage, @NonNull View vBg) {
    this.rootView = rootView;
    this.lavTyping = lavTyping;
    this.tvMessage = tvMessage;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the row root has no container LayoutParams.
   */
  @NonNull
  public static HolderChatMessageJewelerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageJewelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root. A requested attach follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_chat_message_jeweler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageJewelerBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a failure can be named.
    int id;
    missingId: {
      id = R.id.lavTyping;
      // A view at this id that is not a LottieAnimationView makes the assignment throw
      // ClassCastException.
      LottieAnimationView lavTyping = ViewBindings.findChildViewById(rootView, id);
      if (lavTyping == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout.
      return new HolderChatMessageJewelerBinding((ConstraintLayout) rootView, lavTyping, tvMessage,
          vBg);
    }
    // Example: with vBg missing, the message ends with a name of the form package:id/vBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
