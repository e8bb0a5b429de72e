/*
 * Tests the magnetic detector screen opened from home. A premium user starts a reading that
 * follows simulated magnetometer events, and listening stops while the activity is paused and
 * stopped. A free user is sent to the open-access offer instead, and the info sheet opens and
 * closes. A shadow magnetometer is added to the activity's SensorManager after launch, and events
 * are pushed to whatever listener the screen registered, each followed by a short idle so the
 * views update before they are read.
 */
package com.valtero.catalogue

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.catalogue.CatalogueKit.destination
import com.valtero.catalogue.CatalogueKit.launchHome
import com.valtero.catalogue.CatalogueKit.root
import com.valtero.catalogue.CatalogueKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DetectorTest {

    /**
     * A single sensor instance serves both registration and event building, so the events carry
     * the sensor that was added.
     */
    private val magnetometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    /** Home's detector entry, on a device with a magnetometer. */
    private fun detector(premium: Boolean): Pair<MainActivity, View> {
        val activity = launchHome(premium)
        // Added before the detector entry is clicked, so the screen finds a magnetometer when it
        // opens.
        shadowOf(activity.getSystemService(SensorManager::class.java)).addSensor(magnetometer)
        activity.findViewById<View>(R.id.clDetect).performClick()
        return activity to root(waitFor(activity, R.id.detectorFragment))
    }

    private fun field(activity: MainActivity, x: Float, y: Float, z: Float) {
        // Delivers the vector to every registered listener; with none registered, nothing changes
        // on screen.
        shadowOf(activity.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(x, y, z))
                .setTimestamp(System.nanoTime()).build()
        )
        AppHarness.idle(100)
    }

    @Test
    fun aPremiumUserStartsItAndTheReadingFollowsTheMagnetometer() {
        val (activity, screen) = detector(premium = true)
        screen.findViewById<View>(R.id.btnStart).performClick()
        AppHarness.idle(300)
        // Once started, the start button is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnStart).visibility)

        field(activity, 30f, 40f, 0f) // 50 µT of 300
        // The field magnitude is sqrt(30²+40²)=50, and 50 of 300 is 16.7, expected as 17.
        assertEquals("17", screen.findViewById<TextView>(R.id.tvValue).text.toString())
        // The arrow shows the same share of 180 degrees: 50/300 × 180 = 30.
        assertEquals(30f, screen.findViewById<View>(R.id.ivSpeedArrow).rotation, 0.1f)
        field(activity, 300f, 300f, 0f) // beyond the scale
        // The magnitude, about 424, is past 300, and the reading is expected to stop at 100 and
        // the arrow at 180.
        assertEquals("100", screen.findViewById<TextView>(R.id.tvValue).text.toString())
        assertEquals(180f, screen.findViewById<View>(R.id.ivSpeedArrow).rotation, 0.1f)
    }

    @Test
    fun theReadingPausesWhileTheAppIsAwayAndResumesOnReturn() {
        val (activity, screen) = detector(premium = true)
        screen.findViewById<View>(R.id.btnStart).performClick()
        AppHarness.idle(300)
        val sensors = shadowOf(activity.getSystemService(SensorManager::class.java))
        // Exactly one listener is registered while the reading runs.
        assertEquals(1, sensors.listeners.size)
        // Pausing and stopping through the launch controller has to unregister it.
        CatalogueKit.controller.pause().stop()
        AppHarness.idle(300)
        assertEquals(0, sensors.listeners.size)
        CatalogueKit.controller.start().resume()
        AppHarness.idle(300)
        // Resuming registers one listener again, not a second one next to an old one.
        assertEquals(1, sensors.listeners.size)
        field(activity, 0f, 0f, 150f)
        // 150 along z alone is half of 300, so 50; the reading works again after the return.
        assertEquals("50", screen.findViewById<TextView>(R.id.tvValue).text.toString())
    }

    @Test
    fun aFreeUserIsOfferedOpenAccess() {
        val (activity, screen) = detector(premium = false)
        screen.findViewById<View>(R.id.btnStart).performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.openAccess })
        // For a free user the reading does not start, and the button stays visible.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnStart).visibility)
    }

    @Test
    fun theInfoSheetOpensAndCloses() {
        val (activity, screen) = detector(premium = false)
        screen.findViewById<View>(R.id.ibQuestion).performClick()
        val info = root(waitFor(activity, R.id.detectorInfo))
        info.findViewById<View>(R.id.ibClose).performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.detectorFragment })
    }
}
