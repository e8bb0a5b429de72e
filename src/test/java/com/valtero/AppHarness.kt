package com.valtero

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.valtero.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.server.StubServer
import java.time.Duration

/**
 * Test helper: the stand-in backend on a free local port, the app pointed at it by its base URL
 * setting, and MainActivity launched the way the launcher does.
 */
object AppHarness {

    // A fresh backend for each launch, so no test sees another's accounts or data.
    lateinit var server: StubServer

    fun pointAppAtServer() {
        // Stops the previous backend first, so its port and state are released before the next
        // launch.
        if (::server.isInitialized) server.stop()
        // Port 0 lets the system pick a free port, and baseUrl reflects the port chosen.
        server = StubServer.start(0)
        // This is set before the activity is built, so the app's requests go to this server.
        System.setProperty("valtero.api.url", server.baseUrl())
    }

    val app: App get() = ApplicationProvider.getApplicationContext()

    // The app's own component, as Hilt_App built it.
    val component: SingletonCImpl get() = app.generatedComponent() as SingletonCImpl

    fun launch(): ActivityController<MainActivity> {
        pointAppAtServer()
        // WorkManager's test instance with the app's own worker factory: its work runs on enqueue,
        // and the TestDriver stands in for time and constraints.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app,
            Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .setExecutor(SynchronousExecutor())
                .build(),
        )
        // Robolectric's default network lacks the internet capability a device's network has.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Without the internet capability, code that checks the active network would treat the app
        // as offline.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        // setup() takes the activity through create, start, resume and visible, as a launcher
        // start would.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Runs the main looper in steps of simulated time while the app's background work (network,
     * Room, WorkManager) gets real time, until the condition holds.
     */
    fun idleUntil(timeoutMs: Long = 20_000, condition: () -> Boolean): Boolean {
        // The timeout is real time. Each pass adds 100 ms of looper time and at least 20 ms of
        // real time, so 20_000 allows at most about 1,000 passes, or roughly 100 s simulated.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(20)
        }
        // One last check means a condition met right at the deadline still counts.
        return condition()
    }

    fun idle(ms: Long) {
        // This runs for the full ms of real time, since the condition never holds; the false
        // result is ignored.
        idleUntil(ms) { false }
    }
}
