// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// Nothing ever loads ("no fill"), so no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner view: it stays empty, every load answers "no fill" through the listener. */
public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never throws, unlike the SDK when the ad size or ad unit id is unset.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) listener.onAdFailedToLoad(AdRequest.noFill());
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
