// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// Nothing ever loads ("no fill"), so no ad is shown.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
