/*
 * Checks two shell behaviours on home. First, opening a card triggers an in-app review request
 * until the rated flag is saved. Second, losing the network disables recognition and turns a
 * failed card load into the no-internet dialog. Review requests are counted from Play Core log
 * lines, so the count only grows within a test. The offline test stops the shared stub server and
 * starts a new one in finally, so later tests still have a server.
 */
package com.valtero.shell

import android.view.View
import com.valtero.AppHarness
import com.valtero.NoInternetAlertDialogFragment
import com.valtero.R
import com.valtero.ui.home.HomeFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LinksAndNetworkTest {

    /**
     * Counts log entries under the PlayCore tag that mention requestInAppReview. The total covers
     * the whole test, so each assert compares against the running count.
     */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }

    @Test
    fun openingACardAsksPlayForAReviewUntilTheAppIsRated() {
        val activity = ShellSteps.launch()
        ShellSteps.toHome(activity)

        activity.navController.navigate(HomeFragmentDirections.ActionThisToCard(1, false))
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.cardFragment })
        assertEquals(1, reviewRequests())

        activity.navController.popBackStack()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
        // Once IS_RATED_PREF is saved, opening a second card must leave the count at 1.
        activity.shPreferences.save("IS_RATED_PREF", true)
        activity.navController.navigate(HomeFragmentDirections.ActionThisToCard(2, false))
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.cardFragment })
        assertEquals(1, reviewRequests())
    }

    @Test
    fun offlineDisablesRecognitionAndAFailedLoadShowsTheNoInternetDialog() {
        val activity = ShellSteps.launch()
        ShellSteps.toHome(activity)
        val recognition = activity.findViewById<View>(R.id.ibRecognition)
        assertTrue(recognition.isEnabled)

        // Both the connectivity callbacks and the server are taken away, so the card load actually
        // fails instead of only the online state changing.
        ShellSteps.networkOff()
        AppHarness.server.stop()
        try {
            assertTrue(AppHarness.idleUntil { !recognition.isEnabled })

            // A card that cannot load tells the user there is no connection.
            activity.navController.navigate(HomeFragmentDirections.ActionThisToCard(1, false))
            assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.noInternetAlertDialogFragment })
            AppHarness.idle(200)
            // The dialog is a dialog destination held by the nav host's child fragment manager.
            // single() fails if there is none or more than one.
            val dialogFragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                .childFragmentManager.fragments.filterIsInstance<NoInternetAlertDialogFragment>().single()
            assertTrue(dialogFragment.requireDialog().isShowing)
            assertFalse(activity.activityVM.isOnlineSF.value)
        } finally {
            // Port 0 lets the system choose a free port.
            AppHarness.server = StubServer.start(0) // the next launch stops this one
        }
    }
}
