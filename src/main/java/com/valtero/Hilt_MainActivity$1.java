package com.valtero;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity once its context becomes available. */
public final class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(final Hilt_MainActivity hiltMainActivity) {
    this.hiltMainActivity = hiltMainActivity;
  }

  public final Hilt_MainActivity hiltMainActivity;

  @Override
  public final void onContextAvailable(Context context) {
    // The injected flag means repeated context callbacks inject only once. The cast requires the
    // activity to be a MainActivity.
    if (!hiltMainActivity.injected) {
      hiltMainActivity.injected = true;
      ((MainActivity_GeneratedInjector) hiltMainActivity.generatedComponent()).injectMainActivity((MainActivity) hiltMainActivity);
    }
  }
}
