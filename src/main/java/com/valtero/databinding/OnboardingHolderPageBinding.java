/*
 * Keeps typed references to the onboarding_holder_page layout: a ConstraintLayout root with an
 * image and two text views, tvHeader and tvText. Both inflate overloads end in bind, which finds
 * the children by id and returns an instance only when all three exist.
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

public final class OnboardingHolderPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvText;

  public OnboardingHolderPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvHeader, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvHeader = tvHeader;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingHolderPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingHolderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached, so the parent only supplies layout params; it is
    // attached only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.onboarding_holder_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingHolderPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivImage, tvHeader, tvText; a null result breaks out with id still naming that
    // view, so only the first missing one is reported.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new OnboardingHolderPageBinding((ConstraintLayout) rootView, ivImage, tvHeader, tvText);
    }
    // For a missing tvHeader, the message ends with a name of the form package:id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
