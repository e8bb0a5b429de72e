/*
 * Drives the settings screen of a free, signed-in user, reached from the collection tab, and
 * checks what each item starts. After each click the test idles briefly, then reads the next
 * intent the activity started and compares its data or extras. Frames are paused before each test,
 * so views change only when the harness moves time on. Later, an entitlement reported by the store
 * has to reach the subscription value text while the screen stays open.
 */
package com.valtero.settings

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    // Frames come only as the test moves the clock on.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun settingsItemsOpenWhatTheySayAndTheSubscriptionItemFollowsPremium() {
        val activity = launchOnCollection(premium = false)
        activity.clickAndWaitFor(R.id.ibSettings, R.id.settingsFragment)
        // The value view is kept for the whole test so the later entitlement change is read from
        // the same view. It starts as Free because the launch passes premium = false.
        val subscription = activity.findViewById<android.view.View>(R.id.siSubscription).findViewById<TextView>(R.id.tvValue)
        assertEquals("Free", subscription.text.toString())

        // Clicks the item, idles 200 ms so the click's work can run, then takes the next started
        // intent. Robolectric removes that intent from its queue, so each call sees only the
        // intent from its own click.
        fun opened(itemId: Int): Intent {
            activity.findViewById<android.view.View>(itemId).performClick()
            AppHarness.idle(200)
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals("https://app-vendor.example/ai-privacypolicy.html", opened(R.id.siPrivacyPolicy).dataString)
        assertEquals("https://app-vendor.example/terms.html", opened(R.id.siTerms).dataString)
        assertEquals("market://details?id=com.valtero", opened(R.id.siRateUs).dataString)
        // The share item's started intent carries the send intent in EXTRA_INTENT. The !! fails
        // the test if that extra is absent.
        val share = opened(R.id.siShare).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "https://play.google.com/store/apps/details?id=com.valtero",
            share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        opened(R.id.siSupport).let { assertEquals(Intent.ACTION_SENDTO to "mailto:support@app-vendor.example", it.action to it.dataString) }

        // The privacy options form goes through the consent SDK (its stand-in answers on the main looper).
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.siPrivacySettings).performClick()
        // Right after the click the main looper must still have queued work, so the form is
        // answered later rather than inside the click. The idle just before makes sure this queued
        // work is new.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        AppHarness.idle(200)

        // The store reports the subscription: the item follows.
        Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
        // The assert that follows repeats the check, so a timeout fails with the actual text
        // shown.
        AppHarness.idleUntil { subscription.text.toString() == "Premium" }
        assertEquals("Premium", subscription.text.toString())

        // Last, the personal info item has to reach the account sheet destination.
        activity.clickAndWaitFor(R.id.siPersonalInfo, R.id.accountSheet)
    }
}
