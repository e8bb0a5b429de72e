package com.valtero.settings

import android.view.View
import androidx.fragment.app.DialogFragment
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import org.junit.Assert.assertTrue

// Test helpers for the screens reached from the collection tab.

/** Launches the app (premium or free), then opens the collection tab from the bottom navigation. */
fun launchOnCollection(premium: Boolean): MainActivity {
    if (premium) Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
    val activity = AppHarness.launch().get()
    assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id != R.id.splashFragment })
    // A free user gets past onboarding the quick way: that path isn't these jobs.
    if (!premium) activity.navController.navigate(R.id.homeFragment)
    assertTrue(AppHarness.idleUntil { AppHarness.component.dataRepositoryProvider.get().profileSF.value != null })
    activity.findViewById<View>(R.id.collectionFragment).performClick()
    assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.collectionFragment })
    return activity
}

fun MainActivity.clickAndWaitFor(viewId: Int, destination: Int) {
    findViewById<View>(viewId).performClick()
    assertTrue(AppHarness.idleUntil { navController.currentDestination?.id == destination })
}

/** The view of the sheet on top (sheets are dialog destinations). */
fun MainActivity.sheet(): View = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
