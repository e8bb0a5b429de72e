/*
 * Maps the bs_aspect_ratio layout, a LinearLayout holding nine text views, to typed fields. bind
 * looks the nine up in a fixed order beneath the root and builds the binding only if all exist;
 * otherwise it throws with the name of the first one missing.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;

public final class BsAspectRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv35;

  @NonNull
  public final TextView tv45;

  @NonNull
  public final TextView tv57;

  @NonNull
  public final TextView tv916;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvSquare;

  /**
   * The root layout is stored privately; getRoot() returns it.
   */
  public BsAspectRatioBinding(@NonNull LinearLayout rootView, @NonNull TextView tv23,
      @NonNull TextView tv34, @NonNull TextView tv35, @NonNull TextView tv45, @NonNull TextView tv57,
      @NonNull TextView tv916, @NonNull TextView tvCancel, @NonNull TextView tvOriginal,
      @NonNull TextView tvSquare) {
    this.rootView = rootView;
    this.tv23 = tv23;
    this.tv34 = tv34;
    this.tv35 = tv35;
    this.tv45 = tv45;
    this.tv57 = tv57;
    this.tv916 = tv916;
    this.tvCancel = tvCancel;
    this.tvOriginal = tvOriginal;
    this.tvSquare = tvSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root manually keeps the returned view the
    // inflated root itself, since inflate with true would return the parent instead.
    View root = inflater.inflate(R.layout.bs_aspect_ratio, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsAspectRatioBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after a break it still holds the failing id for the
    // message.
    int id;
    // Example: if tv45 is absent, tv23, tv34 and tv35 are found, the fourth lookup breaks, and the
    // thrown message names tv45's id rather than any later ones.
    missingId: {
      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv34;
      TextView tv34 = ViewBindings.findChildViewById(rootView, id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv35;
      TextView tv35 = ViewBindings.findChildViewById(rootView, id);
      if (tv35 == null) {
        break missingId;
      }

      id = R.id.tv45;
      TextView tv45 = ViewBindings.findChildViewById(rootView, id);
      if (tv45 == null) {
        break missingId;
      }

      id = R.id.tv57;
      TextView tv57 = ViewBindings.findChildViewById(rootView, id);
      if (tv57 == null) {
        break missingId;
      }

      id = R.id.tv916;
      TextView tv916 = ViewBindings.findChildViewById(rootView, id);
      if (tv916 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvSquare;
      TextView tvSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvSquare == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BsAspectRatioBinding((LinearLayout) rootView, tv23, tv34, tv35, tv45, tv57, tv916,
          tvCancel, tvOriginal, tvSquare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers receive either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
