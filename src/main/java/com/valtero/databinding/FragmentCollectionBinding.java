package com.valtero.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

/**
 * Holds one final, non-null reference per view of the collection screen; the constructor only
 * stores what it is given and does no lookup or check of its own.
 */
public final class FragmentCollectionBinding {
  @NonNull
  public final ChipGroup cg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The three level fields share the LevelBinding type, so a swap between them compiles and only
   * shows up on screen.
   */
  @NonNull
  public final LevelBinding iBeginnerLevel;

  /**
   * Nested bindings such as this one and iNetworkError expose their own views; this class holds
   * only their binding objects.
   */
  @NonNull
  public final EmptyCollectionBinding iEmptyCollection;

  @NonNull
  public final LevelBinding iExpertLevel;

  @NonNull
  public final NetworkUnreachableBinding iNetworkError;

  @NonNull
  public final LevelBinding iProfessionalLevel;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvWishList;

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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The parameter order must match the field list, because several neighbours share a type (three
   * LevelBinding, three RecyclerView, six TextView) and a swapped argument still compiles.
   */
  public FragmentCollectionBinding(@NonNull ChipGroup cg,
      @NonNull ConstraintLayout constraintLayout, @NonNull LevelBinding iBeginnerLevel,
      @NonNull EmptyCollectionBinding iEmptyCollection, @NonNull LevelBinding iExpertLevel,
      @NonNull NetworkUnreachableBinding iNetworkError, @NonNull LevelBinding iProfessionalLevel,
      @NonNull ImageButton ibSettings, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvCollections, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvWishList, @NonNull ScrollView svLevel,
      @NonNull TextView tvCollectionValue, @NonNull TextView tvGuruLevel,
      @NonNull TextView tvLevelValue, @NonNull TextView tvLocation, @NonNull TextView tvUsername,
      @NonNull TextView tvWishListValue, @NonNull View view1, @NonNull View view2) {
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
}
