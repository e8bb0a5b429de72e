/*
 * Wraps the bs_how_to_find layout's root LinearLayout and its five child views in one object, so
 * callers reach them as fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and returns the filled binding,
 * or throws a NullPointerException naming the first id it could not find. The constructor only
 * stores what bind found.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valtero.R;

/**
 * Holds the how-to-find sheet's views: header, title, description, the video button and close.
 */
public final class BsHowToFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWatchVideo;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  public BsHowToFindBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnWatchVideo,
      @NonNull ImageButton ibClose, @NonNull TextView tvDesc, @NonNull TextView tvHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWatchVideo = btnWatchVideo;
    this.ibClose = ibClose;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsHowToFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsHowToFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent still supplies layout params and the
    // addView below does the attaching. With attachToParent true and a null parent, that addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.bs_how_to_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsHowToFindBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so leaving the labelled block leaves id holding the
    // first missing view's id. For example, if tvDesc is absent, id is R.id.tvDesc and the later
    // views are never searched.
    missingId: {
      id = R.id.btnWatchVideo;
      MaterialButton btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BsHowToFindBinding((LinearLayout) rootView, btnWatchVideo, ibClose, tvDesc,
          tvHeader, tvTitle);
    }
    // getResourceName turns the numeric id into its readable package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
