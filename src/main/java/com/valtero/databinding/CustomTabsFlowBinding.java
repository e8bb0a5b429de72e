/*
 * Binds the custom_tabs_flow layout, whose only bound child is a ConstraintLayout Flow helper.
 * inflate builds the views and bind requires that Flow under the ConstraintLayout root.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;

public final class CustomTabsFlowBinding implements ViewBinding {
  /**
   * Public root, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow clFlow;

  public CustomTabsFlowBinding(@NonNull ConstraintLayout rootView, @NonNull Flow clFlow) {
    this.rootView = rootView;
    this.clFlow = clFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only gets parent for layout params; attaching is done below so the returned
    // root stays the layout's own root.
    View root = inflater.inflate(R.layout.custom_tabs_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabsFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clFlow is the single required child, so any failure names it.
      id = R.id.clFlow;
      Flow clFlow = ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new CustomTabsFlowBinding((ConstraintLayout) rootView, clFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
