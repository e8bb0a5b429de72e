package com.valtero.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

/**
 * Every argument is stored, so each view passed here stays reachable for as long as the binding is
 * held.
 */
public final class FragmentDetectorBinding {
  @NonNull
  public final MaterialButton btnStart;

  /**
   * gComments is a ConstraintLayout Group, so changing its visibility affects every view it
   * references at once.
   */
  @NonNull
  public final Group gComments;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibQuestion;

  @NonNull
  public final ImageView ivSpeedArrow;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvValue;

  public FragmentDetectorBinding(@NonNull MaterialButton btnStart, @NonNull Group gComments,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibQuestion,
      @NonNull ImageView ivSpeedArrow, @NonNull ScrollView svContent, @NonNull TextView tvValue) {
    this.btnStart = btnStart;
    this.gComments = gComments;
    this.ibClose = ibClose;
    this.ibQuestion = ibQuestion;
    this.ivSpeedArrow = ivSpeedArrow;
    this.svContent = svContent;
    this.tvValue = tvValue;
  }
}
