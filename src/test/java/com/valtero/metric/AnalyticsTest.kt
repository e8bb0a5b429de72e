/*
 * Robolectric tests of the analytics layer. One test sends an event through the analytics manager;
 * the other has the install referrer decide whether an install counts as organic. The referrer
 * test fakes the Play Store package, resolves its referrer service intent and binds a stub that
 * answers with a chosen URL. It then reruns the application's onCreate, so the app reads that URL
 * and stores the result in preferences.
 */
package com.valtero.metric

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.valtero.AppHarness
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun anEventReachesEveryAnalyticsSdk() {
        AppHarness.component.analyticsManagerProvider.get().log("test_event")
        // The backends are called in turn and a throw stops the rest, so the last two having it
        // means the Meta and Firebase loggers took it too.
        assertTrue(AppMetrica.reportedEvents.contains("test_event"))
        assertTrue(AppsFlyerLib.loggedEvents.contains("test_event"))
    }

    // Play's install referrer service answering with the given referrer URL.
    private fun installPlayStoreWithReferrer(url: String) {
        val app = AppHarness.app
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packageManager = shadowOf(app.packageManager)
        // Installing the package and resolving the bind intent let the bind reach the stub
        // registered below.
        packageManager.installPackage(PackageInfo().apply { packageName = "com.android.vending"; longVersionCode = 80837300 })
        packageManager.addResolveInfoForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className } },
        )
        shadowOf(app).setComponentNameAndServiceForBindService(component, object : IGetInstallReferrerService.Stub() {
            override fun c(bundle: Bundle) = Bundle().apply { putString("install_referrer", url) }
        })
    }

    @Test
    fun theInstallReferrerMarksOnlyUnityAdsInstallsNotOrganic() {
        val app = AppHarness.app
        val preferences = AppHarness.component.provideShPreferencesProvider.get()
        // Each pair is a referrer URL and whether it should count as organic; of the two, only the
        // unityads source is expected to be marked not organic.
        for ((url, organic) in listOf("utm_source=unityads&utm_medium=cpi" to false, "utm_source=google-play&utm_medium=organic" to true)) {
            installPlayStoreWithReferrer(url)
            // The app reads the referrer as it starts.
            app.onCreate()
            // The 300 ms idle lets the referrer reply arrive and be stored before it is read back.
            AppHarness.idle(300)
            // The URL is the assertion's message, so a failure names the referrer that failed.
            assertEquals(url, organic, preferences.isOrganic())
        }
    }
}
