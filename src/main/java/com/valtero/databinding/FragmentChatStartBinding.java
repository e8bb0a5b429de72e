/*
 * Gives typed access to the fragment_chat_start layout: a button, an image and a header text under
 * a ConstraintLayout root. inflate creates the tree and bind requires all three children, throwing
 * on the first one absent.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentChatStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLetsStart;

  @NonNull
  public final ImageView ivJeweler;

  @NonNull
  public final TextView tvHeader;

  /**
   * The root view is stored privately; getRoot() returns it.
   */
  public FragmentChatStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLetsStart,
      @NonNull ImageView ivJeweler, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnLetsStart = btnLetsStart;
    this.ivJeweler = ivJeweler;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached; the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root itself, which is what bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_chat_start, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatStartBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order btnLetsStart, ivJeweler, tvHeader; id always holds the one being tried.
    missingId: {
      id = R.id.btnLetsStart;
      MaterialButton btnLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsStart == null) {
        break missingId;
      }

      id = R.id.ivJeweler;
      ImageView ivJeweler = ViewBindings.findChildViewById(rootView, id);
      if (ivJeweler == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; another class fails this cast.
      return new FragmentChatStartBinding((ConstraintLayout) rootView, btnLetsStart, ivJeweler,
          tvHeader);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
