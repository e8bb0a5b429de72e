/*
 * Binds the fragment_home layout: sixteen typed fields, two of them nested bindings for included
 * layouts. inflate creates the tree and passes it to bind. bind checks each id in declaration
 * order, builds the nested bindings as it goes, and constructs this object only after every view
 * is present. A missing view, including one inside either include, ends binding with a
 * NullPointerException.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * This binding keeps rootView public, so the whole home layout is reachable through it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Final as well as public, so callers can read it directly but not replace it. getRoot returns
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ChipGroup. chipAll is looked up separately by its own id, so it is reachable without
   * going through this group.
   */
  @NonNull
  public final ChipGroup cgTabs;

  @NonNull
  public final Chip chipAll;

  /**
   * clDetect, clLevel and clRecognize share the ConstraintLayout type and are told apart only by
   * position in the constructor.
   */
  @NonNull
  public final ConstraintLayout clDetect;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clRecognize;

  /**
   * Nested binding created in bind from the view at R.id.iEmptyStones. Its inner views were
   * checked at that moment.
   */
  @NonNull
  public final EmptyStonesBinding iEmptyStones;

  /**
   * Wraps the include at this id in NetworkUnreachableBinding. Its views are reached through this
   * nested object.
   */
  @NonNull
  public final NetworkUnreachableBinding iNetworkError;

  /**
   * Declared as AppCompatButton, so bind needs that class, or a subclass, at R.id.ibClosePremium,
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton ibClosePremium;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivLevel;

  /**
   * rvStones and rvZodiacs get no adapter or layout manager from this class, so the caller must
   * provide both.
   */
  @NonNull
  public final RecyclerView rvStones;

  @NonNull
  public final RecyclerView rvZodiacs;

  /**
   * Plain EditText. No text watcher is attached here.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStoneCatalog;

  /**
   * Stores the sixteen arguments unchanged. Null checks live only in bind.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup cgTabs,
      @NonNull Chip chipAll, @NonNull ConstraintLayout clDetect, @NonNull ConstraintLayout clLevel,
      @NonNull ConstraintLayout clRecognize, @NonNull EmptyStonesBinding iEmptyStones,
      @NonNull NetworkUnreachableBinding iNetworkError, @NonNull AppCompatButton ibClosePremium,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivLevel, @NonNull RecyclerView rvStones,
      @NonNull RecyclerView rvZodiacs, @NonNull EditText searchInput, @NonNull TextView tvLevel,
      @NonNull TextView tvStoneCatalog) {
    this.rootView = rootView;
    this.cgTabs = cgTabs;
    this.chipAll = chipAll;
    this.clDetect = clDetect;
    this.clLevel = clLevel;
    this.clRecognize = clRecognize;
    this.iEmptyStones = iEmptyStones;
    this.iNetworkError = iNetworkError;
    this.ibClosePremium = ibClosePremium;
    this.ivClearSearch = ivClearSearch;
    this.ivLevel = ivLevel;
    this.rvStones = rvStones;
    this.rvZodiacs = rvZodiacs;
    this.searchInput = searchInput;
    this.tvLevel = tvLevel;
    this.tvStoneCatalog = tvStoneCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the root is detached and has no container
   * LayoutParams.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, which bind needs. Attaching is
    // handled below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it identifies the view that was not found.
    int id;
    // All failed lookups leave through this label and reach the throw after the block.
    missingId: {
      id = R.id.cgTabs;
      // Searches the descendants of rootView and returns null when no view carries the id.
      ChipGroup cgTabs = ViewBindings.findChildViewById(rootView, id);
      if (cgTabs == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.clDetect;
      ConstraintLayout clDetect = ViewBindings.findChildViewById(rootView, id);
      if (clDetect == null) {
        break missingId;
      }

      id = R.id.clLevel;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.clRecognize;
      ConstraintLayout clRecognize = ViewBindings.findChildViewById(rootView, id);
      if (clRecognize == null) {
        break missingId;
      }

      id = R.id.iEmptyStones;
      // An include is found as a plain View first. The typed nested binding is only created once
      // it is known to exist.
      View iEmptyStones = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyStones == null) {
        break missingId;
      }
      // EmptyStonesBinding.bind checks the included layout's own children and throws its own
      // exception if one is missing. In that case this method's message is never reached.
      EmptyStonesBinding binding_iEmptyStones = EmptyStonesBinding.bind(iEmptyStones);

      id = R.id.iNetworkError;
      View iNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (iNetworkError == null) {
        break missingId;
      }
      NetworkUnreachableBinding binding_iNetworkError = NetworkUnreachableBinding.bind(iNetworkError);

      id = R.id.ibClosePremium;
      // The lookup returns whatever view has this id, and the declared type makes the assignment
      // fail if that view is not an AppCompatButton.
      AppCompatButton ibClosePremium = ViewBindings.findChildViewById(rootView, id);
      if (ibClosePremium == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.rvStones;
      RecyclerView rvStones = ViewBindings.findChildViewById(rootView, id);
      if (rvStones == null) {
        break missingId;
      }

      id = R.id.rvZodiacs;
      RecyclerView rvZodiacs = ViewBindings.findChildViewById(rootView, id);
      if (rvZodiacs == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvStoneCatalog;
      TextView tvStoneCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneCatalog == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded. Argument order must match
      // the constructor, since several arguments share a type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cgTabs, chipAll, clDetect,
          clLevel, clRecognize, binding_iEmptyStones, binding_iNetworkError, ibClosePremium,
          ivClearSearch, ivLevel, rvStones, rvZodiacs, searchInput, tvLevel, tvStoneCatalog);
    }
    // Example: if R.id.searchInput matched nothing, id still holds it, and the message ends with a
    // name of the form package:id/searchInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
