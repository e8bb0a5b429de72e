package com.valtero.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps only the count label and the pager; rootView and btnRemove are accepted but not stored.
 */
public final class FragmentGalleryBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentGalleryBinding(@NonNull MaterialButton rootView, @NonNull ImageButton btnRemove,
      @NonNull TextView tvCount, @NonNull ViewPager2 viewPager2) {
    this.tvCount = tvCount;
    this.viewPager2 = viewPager2;
  }
}
