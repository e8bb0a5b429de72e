/*
 * Wraps the network_unreachable layout and exposes its ConstraintLayout root twice, through
 * getRoot and as containerError, plus a retry button. bind looks up btnRetry and tvError and
 * builds the instance only if both exist.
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
import com.google.android.material.button.MaterialButton;

public final class NetworkUnreachableBinding implements ViewBinding {
  /**
   * Private; outside code reaches the root through getRoot or containerError, which point to the
   * same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ConstraintLayout containerError;

  public NetworkUnreachableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    // containerError is the root itself, so showing or hiding containerError shows or hides the
    // whole inflated layout.
    this.containerError = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkUnreachableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkUnreachableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_unreachable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkUnreachableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, and it runs after btnRetry is
      // found, so a missing button is reported before a wrong root type.
      ConstraintLayout containerError = (ConstraintLayout) rootView;

      // tvError must be present but is not kept in the binding.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new NetworkUnreachableBinding(containerError, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
