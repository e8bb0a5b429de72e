/*
 * Keeps typed references to the views of the level layout, whose ConstraintLayout root doubles as
 * the clLevel field. bind finds the check box, the image and two text views by id and reuses the
 * root for clLevel. It returns an instance or throws, naming the first view it could not find. The
 * inflate overloads inflate the layout and call bind.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;

public final class LevelBinding implements ViewBinding {
  /**
   * Private, unlike the other view fields; outside code reaches it through getRoot or through
   * clLevel, which holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDone;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelText;

  /**
   * clLevel is the root layout, so it is also kept as the root view.
   */
  public LevelBinding(@NonNull CheckBox cbDone, @NonNull ConstraintLayout clLevel,
      @NonNull ImageView ivLevel, @NonNull TextView tvLevel, @NonNull TextView tvLevelText) {
    // rootView and clLevel are the same object, so changes made through either one affect the
    // single root layout.
    this.rootView = clLevel;
    this.cbDone = cbDone;
    this.clLevel = clLevel;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
    this.tvLevelText = tvLevelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clLevel comes from casting the root, not from a lookup, and that cast runs only after
      // cbDone is found, so a root that is not a ConstraintLayout throws ClassCastException only
      // once cbDone exists.
      id = R.id.cbDone;
      CheckBox cbDone = ViewBindings.findChildViewById(rootView, id);
      if (cbDone == null) {
        break missingId;
      }

      // The root view itself is the level container.
      ConstraintLayout clLevel = (ConstraintLayout) rootView;

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelText;
      TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      return new LevelBinding(cbDone, clLevel, ivLevel, tvLevel, tvLevelText);
    }
    // Only reached after a break; id holds the id of the failed lookup and never refers to
    // clLevel, which is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
