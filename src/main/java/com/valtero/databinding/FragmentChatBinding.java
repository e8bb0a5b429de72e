package com.valtero.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the chat screen's views. The root is a CoordinatorLayout, and it contains separate input
 * and top bar layouts, the chat and suggestion lists, a refresh layout and a loading indicator.
 */
public final class FragmentChatBinding {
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

  @NonNull
  public final AppCompatImageButton ibSend;

  @NonNull
  public final CircularProgressIndicator pbLoading;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvGetPremium;

  @NonNull
  public final TextView tvYouHave;

  /**
   * Each argument is assigned to the field of the same name. Every argument is non-null, so each
   * field always holds a view.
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
}
