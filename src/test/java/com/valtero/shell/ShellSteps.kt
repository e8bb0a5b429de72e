package com.valtero.shell

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.PricingPhase
import com.revenuecat.purchases.StoreProduct
import com.revenuecat.purchases.SubscriptionOption
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps the shell tests share: launching to a screen, the store's offers, the analytics seen. */
object ShellSteps {

    /** The analytics events logged since the last launch, in order. */
    fun events(): List<String> = synchronized(AppMetrica.reportedEvents) { AppMetrica.reportedEvents.toList() }

    /** The activity of the last launch. */
    lateinit var controller: ActivityController<MainActivity>

    /** A fresh install launched to onboarding (free user) or home (premium). */
    fun launch(): MainActivity {
        // Cleared before launching so events() starts with this launch.
        AppMetrica.reportedEvents.clear()
        controller = AppHarness.launch()
        val activity = controller.get()
        // Waits past splash. A null destination means the graph is not set yet, so the wait goes
        // on.
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id.let { it != null && it != R.id.splashFragment } })
        return activity
    }

    /** Home, where the path there is not what the test is about. */
    fun toHome(activity: MainActivity) {
        // Navigates only when home is not already current, so a second home is not pushed.
        if (activity.navController.currentDestination?.id != R.id.homeFragment) activity.navController.navigate(R.id.homeFragment)
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.homeFragment })
        // 500 ms for home's own start-up work after it becomes current.
        AppHarness.idle(500)
    }

    fun currentFragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun destination(activity: MainActivity) = activity.navController.currentDestination?.id

    /**
     * Prices are in micros (4_990_000 is 4.99); the screens show the formatted string. firstPhase,
     * when given, becomes a single-phase introductory option, e.g. $0.49 then $7.49.
     */
    private fun product(price: String, firstPhase: String? = null) = StoreProduct(
        Price(price, 4_990_000, "USD"),
        firstPhase?.let { SubscriptionOption(listOf(PricingPhase(Price(it, 990_000, "USD")))) },
    )

    /** The store offers the onboarding trial and the special first-week offer. */
    fun offerings() = Offerings(
        mapOf(
            "offer_3_days_trial" to Offering("offer_3_days_trial", listOf(Package("\$rc_weekly", "offer_3_days_trial", product("$4.99")))),
            "offer_first_week_0_99" to Offering("offer_first_week_0_99", listOf(Package("\$rc_weekly", "offer_first_week_0_99", product("$7.49", "$0.49")))),
        )
    )

    /**
     * The network goes away and the system tells the registered callbacks, as Android does; the
     * returned function brings it back the same way.
     */
    fun networkOff(): () -> Unit {
        val cm = AppHarness.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Read before the shadow clears it, because onLost needs the network object and the
        // restore hands the same one to onAvailable.
        val lost = cm.activeNetwork!!
        val info = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        // Copied with toList because a callback may unregister inside onLost, which would change
        // the collection while it is walked.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(lost) }
        return {
            shadowOf(cm).setActiveNetworkInfo(info)
            shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(lost) }
        }
    }
}
