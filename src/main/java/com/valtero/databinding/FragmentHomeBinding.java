package com.valtero.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Unlike most bindings here, this one keeps rootView, so the whole home layout is reachable
 * through it.
 */
public final class FragmentHomeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgTabs;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ConstraintLayout clDetect;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clRecognize;

  @NonNull
  public final EmptyStonesBinding iEmptyStones;

  @NonNull
  public final NetworkUnreachableBinding iNetworkError;

  /**
   * ibClosePremium is declared as an AppCompatButton despite its prefix, so code using it must
   * treat it as a button, not an ImageButton.
   */
  @NonNull
  public final AppCompatButton ibClosePremium;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RecyclerView rvStones;

  @NonNull
  public final RecyclerView rvZodiacs;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStoneCatalog;

  /**
   * Sixteen arguments, with several runs of the same type (four ConstraintLayout, two
   * RecyclerView, two TextView); keep the order in step with the fields.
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
}
