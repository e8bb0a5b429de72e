/*
 * Binds the fragment_chat layout, whose root is a CoordinatorLayout, to eleven typed view fields
 * covering the top bar, the chat and suggestion lists, the input row, a loading indicator and a
 * refresh container. inflate builds the tree and bind finds every child beneath the root in a
 * fixed order, returning the binding only if each is found.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Public, and the same CoordinatorLayout getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Typed as AppCompatImageButton while ibBack is a plain ImageButton; each must match its
   * declared class or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ibSend;

  /**
   * A Material CircularProgressIndicator; nothing in this class shows or hides it.
   */
  @NonNull
  public final CircularProgressIndicator pbLoading;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * The SwipeRefreshLayout is found by id beneath the root like any other child; it is not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvGetPremium;

  @NonNull
  public final TextView tvYouHave;

  /**
   * Stores the eleven children with the root, unchecked; bind supplies only views it actually
   * found.
   */
  public FragmentChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clTopBar,
      @NonNull EditText etInput, @NonNull ImageButton ibBack, @NonNull AppCompatImageButton ibSend,
      @NonNull CircularProgressIndicator pbLoading, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvSuggestions, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvGetPremium, @NonNull TextView tvYouHave) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clTopBar = clTopBar;
    this.etInput = etInput;
    this.ibBack = ibBack;
    this.ibSend = ibSend;
    this.pbLoading = pbLoading;
    this.rvChat = rvChat;
    this.rvSuggestions = rvSuggestions;
    this.srlRefresh = srlRefresh;
    this.tvGetPremium = tvGetPremium;
    this.tvYouHave = tvYouHave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated CoordinatorLayout, not
    // parent; attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Last id attempted; after a break it identifies the absent child.
    int id;
    // Example: if rvChat is absent, the first six lookups succeed, the seventh breaks with id set
    // to rvChat, and later children such as srlRefresh are never looked up.
    missingId: {
      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibSend;
      AppCompatImageButton ibSend = ViewBindings.findChildViewById(rootView, id);
      if (ibSend == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      CircularProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvGetPremium;
      TextView tvGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPremium == null) {
        break missingId;
      }

      id = R.id.tvYouHave;
      TextView tvYouHave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHave == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other class
      // throws ClassCastException.
      return new FragmentChatBinding((CoordinatorLayout) rootView, clInput, clTopBar, etInput,
          ibBack, ibSend, pbLoading, rvChat, rvSuggestions, srlRefresh, tvGetPremium, tvYouHave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
