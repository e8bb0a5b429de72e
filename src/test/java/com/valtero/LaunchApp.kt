package com.valtero

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stand-in server, then MainActivity with the manifest's App until
 * the splash is over; prints the screen reached and saves a screenshot. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LaunchApp {

    @Test
    fun launch() {
        val activity = AppHarness.launch().get()
        // Nothing is asserted here; the printout reports whichever screen was reached.
        AppHarness.idleUntil { activity.navController.currentDestination?.id != R.id.splashFragment }
        // Two more seconds let the reached screen finish loading before the screenshot is taken.
        AppHarness.idle(2_000)
        val destination = activity.navController.currentDestination!!
        println("Screen reached: ${activity.resources.getResourceEntryName(destination.id)} (${destination.displayName})")

        val root = activity.window.decorView
        // Width and height come from the fixed w411dp-h891dp screen. NATIVE graphics mode is what
        // makes draw render real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/launch.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
