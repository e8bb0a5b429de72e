package com.valtero.catalogue

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.remote.pojo.PostClassificationResponse
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import stub.server.StubServer

/**
 * Test helpers of the catalogue area: reaching home, reading lists, putting data on the stand-in.
 * The tests run on a phone-sized screen (w411dp-h891dp): on Robolectric's default 320x470dp the
 * header of home leaves its stone list no height.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object CatalogueKit {

    /** The activity of the last launch. */
    lateinit var controller: ActivityController<MainActivity>

    /** Launches the app; a premium user reaches home from the splash, a free user is taken there. */
    fun launchHome(premium: Boolean = false, afterLaunch: () -> Unit = {}): MainActivity {
        // The entitlement is set before launch, so the splash already sees a premium user when it
        // decides where to go.
        if (premium) Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
        controller = AppHarness.launch()
        val activity = controller.get()
        afterLaunch()
        // Only leaving the splash is awaited, since a free user may be sent to a destination other
        // than home.
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id != R.id.splashFragment })
        // A user who did not land on home is taken there, so every caller starts from the same
        // screen.
        if (activity.navController.currentDestination?.id != R.id.homeFragment) {
            activity.navController.navigate(R.id.homeFragment)
        }
        waitFor(activity, R.id.homeFragment)
        return activity
    }

    /** Home with its stones shown (the user is signed in by then). */
    fun launchHomeWithStones(premium: Boolean = false): MainActivity {
        val activity = launchHome(premium)
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvStones).isNotEmpty() })
        return activity
    }

    /** Home for a user the app has signed in against the stand-in (the profile loaded). */
    fun launchHomeSignedIn(premium: Boolean = false): MainActivity {
        val activity = launchHome(premium)
        assertTrue(AppHarness.idleUntil { AppHarness.component.dataRepositoryProvider.get().profileSF.value != null })
        return activity
    }

    /** The collection tab of the bottom navigation. */
    fun collection(activity: MainActivity): View {
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.collectionFragment
        return waitFor(activity, R.id.collectionFragment).requireView()
    }

    /**
     * Null while the nav controller has no current destination.
     */
    fun destination(activity: MainActivity): Int? = activity.navController.currentDestination?.id

    /** The fragment of the current destination (a dialog destination included). */
    fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.last()

    /**
     * Waits for both the destination and its fragment's view. On failure, the message names the
     * destination's resource entry.
     */
    fun waitFor(activity: MainActivity, destinationId: Int): Fragment {
        assertTrue(
            "never reached ${activity.resources.getResourceEntryName(destinationId)}",
            AppHarness.idleUntil { destination(activity) == destinationId && current(activity).view != null }
        )
        // The view exists by now but may not be filled yet. The extra idle lets posted work run
        // before callers read it.
        AppHarness.idle(300)
        return current(activity)
    }

    /** Root view of a fragment, its dialog's window for dialog destinations. */
    fun root(fragment: Fragment): View =
        if (fragment is DialogFragment && fragment.showsDialog) fragment.requireDialog().window!!.decorView
        else fragment.requireView()

    /**
     * Throws when the current destination has no view with this id. The activity form of titles
     * turns that into an empty list.
     */
    fun rv(activity: MainActivity, id: Int): RecyclerView = root(current(activity)).findViewById(id)

    /** Titles of the rows a list shows on screen. */
    fun titles(activity: MainActivity, listId: Int, titleId: Int = R.id.tvTitle): List<String> =
        runCatching { titles(rv(activity, listId), titleId) }.getOrDefault(emptyList())

    /**
     * Only rows laid out on screen count, not the adapter's items. A list that is not VISIBLE
     * reads as empty, and rows without the title view are skipped.
     */
    fun titles(list: RecyclerView, titleId: Int = R.id.tvTitle): List<String> =
        if (list.visibility != View.VISIBLE) emptyList()
        else (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(titleId)?.text?.toString() }

    /** The row of the list whose title is [title]. */
    fun row(list: RecyclerView, title: String, titleId: Int = R.id.tvTitle): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(titleId)?.text?.toString() == title }

    /** Opens a stone's card from its row on home and waits for its details. */
    fun openCard(activity: MainActivity, title: String): View {
        // The row must be laid out on screen; otherwise first throws NoSuchElementException.
        row(rv(activity, R.id.rvStones), title).performClick()
        val card = root(waitFor(activity, R.id.cardFragment))
        // The card can show before its details arrive, so the name is awaited.
        assertTrue(AppHarness.idleUntil { card.findViewById<TextView>(R.id.tvName).text == title })
        return card
    }

    /**
     * The app's repository classifies a photo (the result is kept as the last classification)
     * and, given a stone id, adds the stone to the collection with that photo.
     */
    fun classifyPhoto(addStoneId: Int? = null): PostClassificationResponse {
        val app = AppHarness.app
        // The file name is fixed, so each call overwrites the previous photo.
        val file = File(app.cacheDir, "stone.png")
        // A 64x64 image of one colour, written as a PNG the repository can read.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val repository = AppHarness.component.dataRepositoryProvider.get()
        // The repository calls run on Dispatchers.IO. Meanwhile the test thread keeps idling
        // through idleUntil.
        val job = CoroutineScope(Dispatchers.IO).async {
            // !! and checkNotNull make a failed call end the job exceptionally, and getCompleted
            // then rethrows that exception.
            val response = repository.postClassification(app, Uri.fromFile(file).toString())!!
            if (addStoneId != null) checkNotNull(repository.postCollection(addStoneId, response.id))
            response
        }
        assertTrue(AppHarness.idleUntil { job.isCompleted })
        return job.getCompleted()
    }

    /**
     * Takes the stand-in down; the returned function brings it back on the same port with the same
     * accounts and data (its backend carried over), as a server that was only unreachable.
     */
    fun serverDown(): () -> Unit {
        val down = AppHarness.server
        // From here on the app's calls fail, until the returned function runs.
        down.stop()
        return {
            // The private backend field holds the accounts and data. Copying it makes the
            // restarted server answer as before.
            val backend = StubServer::class.java.getDeclaredField("backend").apply { isAccessible = true }
            // The same port keeps the app's base URL pointing at it.
            val up = StubServer.start(down.port())
            backend.set(up, backend.get(down))
            AppHarness.server = up
        }
    }

    /**
     * Throws when no user token is stored yet.
     */
    fun token(): String = AppHarness.component.provideShPreferencesProvider.get().getUserToken()!!

    /** A call to the stand-in backend with the app's token; returns the body. */
    fun api(method: String, path: String, json: String? = null): String {
        val c = URL(AppHarness.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Token ${token()}")
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // Any code outside 2xx fails with the method, path and code.
        check(c.responseCode in 200..299) { "$method $path -> ${c.responseCode}" }
        // A 204 has no body, so its stream is not read.
        return if (c.responseCode == 204) "" else c.inputStream.bufferedReader().readText()
    }

    /**
     * The id goes into the JSON raw, e.g. {"stone": 6} for 6.
     */
    fun addToCollection(stoneId: Int) = api("POST", "collection/", """{"stone": $stoneId}""")

    fun addToWishList(stoneId: Int) = api("POST", "rocks/wishlist/", """{"stone": $stoneId}""")
}
