/*
 * Inflates or binds the collection screen layout and exposes its views as public final fields. It
 * fails with an exception as soon as any expected view is absent. Callers either use inflate,
 * which builds the fragment_collection tree and hands it to bind, or call bind on a tree that
 * already exists. bind looks up each id in a fixed order and wraps the five included sub-layouts
 * in their own binding objects. Only after every lookup succeeds does it run the constructor. All
 * fields are final, so a binding always refers to the views found when it was built.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentCollectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ChipGroup, so bind needs a ChipGroup, or a subclass, at R.id.cg for its assignment to
   * succeed.
   */
  @NonNull
  public final ChipGroup cg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This field, iExpertLevel and iProfessionalLevel share the LevelBinding type. Each wraps a
   * separate included copy of one sub-layout, so their inner views are reached through the nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final LevelBinding iBeginnerLevel;

  /**
   * Nested binding for an included layout. Its bind ran on the include's root inside this class's
   * bind, so the included views were checked at the same moment as this screen's own views.
   */
  @NonNull
  public final EmptyCollectionBinding iEmptyCollection;

  @NonNull
  public final LevelBinding iExpertLevel;

  /**
   * The include at this id is wrapped in NetworkUnreachableBinding, the same type
   * FragmentHomeBinding uses for its own iNetworkError field.
   */
  @NonNull
  public final NetworkUnreachableBinding iNetworkError;

  @NonNull
  public final LevelBinding iProfessionalLevel;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * rvCollections, rvHistory and rvWishList are three independent RecyclerViews. Nothing in this
   * class sets an adapter or layout manager on any of them, so the caller has to supply both.
   */
  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvWishList;

  /**
   * A ScrollView holds a single direct child. What scrolls under svLevel is decided by the layout,
   * not by this class.
   */
  @NonNull
  public final ScrollView svLevel;

  @NonNull
  public final TextView tvCollectionValue;

  @NonNull
  public final TextView tvGuruLevel;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWishListValue;

  /**
   * view1 and view2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cg,
      @NonNull ConstraintLayout constraintLayout, @NonNull LevelBinding iBeginnerLevel,
      @NonNull EmptyCollectionBinding iEmptyCollection, @NonNull LevelBinding iExpertLevel,
      @NonNull NetworkUnreachableBinding iNetworkError, @NonNull LevelBinding iProfessionalLevel,
      @NonNull ImageButton ibSettings, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvCollections, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvWishList, @NonNull ScrollView svLevel,
      @NonNull TextView tvCollectionValue, @NonNull TextView tvGuruLevel,
      @NonNull TextView tvLevelValue, @NonNull TextView tvLocation, @NonNull TextView tvUsername,
      @NonNull TextView tvWishListValue, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cg = cg;
    this.constraintLayout = constraintLayout;
    this.iBeginnerLevel = iBeginnerLevel;
    this.iEmptyCollection = iEmptyCollection;
    this.iExpertLevel = iExpertLevel;
    this.iNetworkError = iNetworkError;
    this.iProfessionalLevel = iProfessionalLevel;
    this.ibSettings = ibSettings;
    this.ivAvatar = ivAvatar;
    this.rvCollections = rvCollections;
    this.rvHistory = rvHistory;
    this.rvWishList = rvWishList;
    this.svLevel = svLevel;
    this.tvCollectionValue = tvCollectionValue;
    this.tvGuruLevel = tvGuruLevel;
    this.tvLevelValue = tvLevelValue;
    this.tvLocation = tvLocation;
    this.tvUsername = tvUsername;
    this.tvWishListValue = tvWishListValue;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast. Every call returns the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater builds no LayoutParams
   * from the root's XML layout attributes, and the new tree is left detached.
   */
  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets LayoutParams generated by that container. Attaching is
    // still left to the explicit addView below, because inflate with attachToRoot true would
    // return the parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. A missing view therefore throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup. After a break it still holds the id that was not found,
    // and the error message below reads it from here.
    int id;
    // Labeled block that gives every failed lookup one exit. A break missingId skips the
    // constructor call and lands on the throw after the block.
    missingId: {
      id = R.id.cg;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when no view carries the id.
      ChipGroup cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iBeginnerLevel;
      // An include is first found as a plain View and then passed to the nested binding's bind.
      // That bind throws its own NullPointerException if a view inside the include is missing.
      View iBeginnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (iBeginnerLevel == null) {
        break missingId;
      }
      LevelBinding binding_iBeginnerLevel = LevelBinding.bind(iBeginnerLevel);

      id = R.id.iEmptyCollection;
      View iEmptyCollection = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyCollection == null) {
        break missingId;
      }
      EmptyCollectionBinding binding_iEmptyCollection = EmptyCollectionBinding.bind(iEmptyCollection);

      id = R.id.iExpertLevel;
      View iExpertLevel = ViewBindings.findChildViewById(rootView, id);
      if (iExpertLevel == null) {
        break missingId;
      }
      LevelBinding binding_iExpertLevel = LevelBinding.bind(iExpertLevel);

      id = R.id.iNetworkError;
      View iNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (iNetworkError == null) {
        break missingId;
      }
      NetworkUnreachableBinding binding_iNetworkError = NetworkUnreachableBinding.bind(iNetworkError);

      id = R.id.iProfessionalLevel;
      View iProfessionalLevel = ViewBindings.findChildViewById(rootView, id);
      if (iProfessionalLevel == null) {
        break missingId;
      }
      LevelBinding binding_iProfessionalLevel = LevelBinding.bind(iProfessionalLevel);

      id = R.id.ibSettings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvCollections;
      RecyclerView rvCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollections == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvWishList;
      RecyclerView rvWishList = ViewBindings.findChildViewById(rootView, id);
      if (rvWishList == null) {
        break missingId;
      }

      id = R.id.svLevel;
      ScrollView svLevel = ViewBindings.findChildViewById(rootView, id);
      if (svLevel == null) {
        break missingId;
      }

      id = R.id.tvCollectionValue;
      TextView tvCollectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionValue == null) {
        break missingId;
      }

      id = R.id.tvGuruLevel;
      TextView tvGuruLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuruLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelValue;
      TextView tvLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValue == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvWishListValue;
      TextView tvWishListValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWishListValue == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all lookups have returned views. Several arguments share a type: three
      // LevelBinding, three RecyclerView and six TextView. A swap among them would still compile,
      // so their order must follow the constructor.
      return new FragmentCollectionBinding((ConstraintLayout) rootView, cg, constraintLayout,
          binding_iBeginnerLevel, binding_iEmptyCollection, binding_iExpertLevel,
          binding_iNetworkError, binding_iProfessionalLevel, ibSettings, ivAvatar, rvCollections,
          rvHistory, rvWishList, svLevel, tvCollectionValue, tvGuruLevel, tvLevelValue, tvLocation,
          tvUsername, tvWishListValue, view1, view2);
    }
    // Example: if R.id.rvHistory matched nothing, id still holds R.id.rvHistory. getResourceName
    // turns it into a name of the form package:id/rvHistory, and the message becomes the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller receives either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
