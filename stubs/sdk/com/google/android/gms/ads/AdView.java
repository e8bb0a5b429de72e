// Temporary placeholder, not the real Google Mobile Ads AdView: lets ActivityMainBinding compile
// until the stand-in for com.google.android.gms.ads is written in stubs/sdk.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
