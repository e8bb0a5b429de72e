package com.valtero.settings

import android.view.View
import com.valtero.MainActivity
import com.valtero.catalogue.CatalogueKit

// Test helpers for the screens reached from the collection tab.

/** Launches the app (premium or free), signed in, on the collection tab. */
fun launchOnCollection(premium: Boolean): MainActivity {
    val activity = CatalogueKit.launchHomeSignedIn(premium)
    CatalogueKit.collection(activity)
    return activity
}

/**
 * The view must already be in the activity's hierarchy. The wait ends only when navigation reaches
 * the destination.
 */
fun MainActivity.clickAndWaitFor(viewId: Int, destination: Int) {
    findViewById<View>(viewId).performClick()
    CatalogueKit.waitFor(this, destination)
}

/** The view of the sheet on top (sheets are dialog destinations). */
fun MainActivity.sheet(): View = CatalogueKit.current(this).requireView()
