package com.valtero.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores all three views it receives; there is no root view field.
 */
public final class FragmentLibraryBinding {
  @NonNull
  public final RecyclerView rvArticlesExpert;

  @NonNull
  public final RecyclerView rvOriginalFake;

  @NonNull
  public final TextView tvHeader;

  public FragmentLibraryBinding(@NonNull RecyclerView rvArticlesExpert,
      @NonNull RecyclerView rvOriginalFake, @NonNull TextView tvHeader) {
    this.rvArticlesExpert = rvArticlesExpert;
    this.rvOriginalFake = rvOriginalFake;
    this.tvHeader = tvHeader;
  }
}
