/*
 * Shows an app open ad over this activity; a null ad does nothing.
 */
package com.valtero

import com.google.android.gms.ads.appopen.AppOpenAd

fun MainActivity.showAppOpenAd(ad: AppOpenAd?) {
    ad?.show(this)
}
