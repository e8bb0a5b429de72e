// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// Nothing ever loads ("no fill"), so no ad is shown.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
