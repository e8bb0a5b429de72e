/*
 * Binds the holder_chat_suggestion layout, which needs a single MaterialButton child. inflate
 * builds the tree and bind looks that button up. bind constructs the binding when the button is
 * found and otherwise throws a NullPointerException naming the id.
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
import com.google.android.material.button.MaterialButton;

/**
 * Fields are public and final and refer to the views found by bind.
 */
public final class HolderChatSuggestionBinding implements ViewBinding {
  /**
   * Public and final, readable directly, and also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStoneCard;

  /**
   * Stores both references as they are. bind keeps nulls out.
   */
  public HolderChatSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStoneCard) {
    this.rootView = rootView;
    this.btnStoneCard = btnStoneCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root has no container LayoutParams.
   */
  @NonNull
  public static HolderChatSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root. A requested attach follows and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_chat_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatSuggestionBinding bind(@NonNull View rootView) {
    // Holds the id looked up, for use in the error message.
    int id;
    missingId: {
      id = R.id.btnStoneCard;
      // Declared as MaterialButton, so any other view type at this id makes the assignment throw
      // ClassCastException.
      MaterialButton btnStoneCard = ViewBindings.findChildViewById(rootView, id);
      if (btnStoneCard == null) {
        break missingId;
      }

      // The cast requires the root of holder_chat_suggestion to be a ConstraintLayout.
      return new HolderChatSuggestionBinding((ConstraintLayout) rootView, btnStoneCard);
    }
    // Example: if btnStoneCard were missing, the message ends with a name of the form
    // package:id/btnStoneCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
