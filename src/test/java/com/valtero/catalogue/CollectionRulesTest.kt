/*
 * Checks three behaviours of the collection screen: recovery from an unreachable server,
 * unhearting on the wish-list tab, and deleting a stone from its card. Each test reaches home with
 * stones loaded and seeds server data through CatalogueKit. It then opens the collection tab and
 * polls with AppHarness.idleUntil until the lists show the expected titles.
 */
package com.valtero.catalogue

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.valtero.AppHarness
import com.valtero.R
import com.valtero.catalogue.CatalogueKit.api
import com.valtero.catalogue.CatalogueKit.classifyPhoto
import com.valtero.catalogue.CatalogueKit.collection
import com.valtero.catalogue.CatalogueKit.launchHomeWithStones
import com.valtero.catalogue.CatalogueKit.root
import com.valtero.catalogue.CatalogueKit.row
import com.valtero.catalogue.CatalogueKit.rv
import com.valtero.catalogue.CatalogueKit.titles
import com.valtero.catalogue.CatalogueKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * titles() reads only rows laid out as RecyclerView children, so the screen size set here limits
 * how many rows a list can report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CollectionRulesTest {

    @Test
    fun withTheServerDownTheNetworkErrorShowsAndRetryReloads() {
        val activity = launchHomeWithStones()
        // Seeded while the server is still up; after the reload the test expects this entry to be
        // listed as Lapis Lazuli.
        CatalogueKit.addToCollection(6)
        // serverDown stops the server and returns a function that restarts it on the same port
        // with the same backend, so the entry added above survives the outage.
        val serverUp = CatalogueKit.serverDown()
        val screen = collection(activity)
        val error = screen.findViewById<View>(R.id.iNetworkError)
        assertTrue(AppHarness.idleUntil { error.visibility == View.VISIBLE })
        // titles() gives an empty list for a hidden list or for one with no rows, so either case
        // passes here.
        assertTrue(titles(activity, R.id.rvCollections).isEmpty())

        // The server has to be back before Retry is clicked; otherwise the reload fails again.
        serverUp()
        error.findViewById<View>(R.id.btnRetry).performClick()
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvCollections) == listOf("Lapis Lazuli") })
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun unheartingOnTheWishListTabRemovesTheStone() {
        val activity = launchHomeWithStones()
        // Two hearts are seeded, and the expected order below is Lapis Lazuli, then Tiger's Eye.
        CatalogueKit.addToWishList(5)
        CatalogueKit.addToWishList(6)
        val screen = collection(activity)
        screen.findViewById<View>(R.id.chipWishList).performClick()
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvWishList) == listOf("Lapis Lazuli", "Tiger's Eye") })
        // The row's heart checkbox is the unheart action.
        row(rv(activity, R.id.rvWishList), "Lapis Lazuli").findViewById<CheckBox>(R.id.cbCheck).performClick()
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvWishList) == listOf("Tiger's Eye") })
        // Reading the wish list from the server shows the removal reached the backend, not only
        // the visible list.
        assertTrue(api("GET", "rocks/wishlist/").contains("\"count\":1"))
    }

    @Test
    fun deletingAStoneOnItsCardRefreshesMyCollection() {
        val activity = launchHomeWithStones()
        // classifyPhoto classifies a generated image through the repository and then adds the
        // stone with that classification's id, so both entries carry a photo.
        classifyPhoto(addStoneId = 9)
        classifyPhoto(addStoneId = 11)
        collection(activity)
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvCollections) == listOf("Jade", "Garnet") })
        row(rv(activity, R.id.rvCollections), "Jade").performClick()
        val card = root(waitFor(activity, R.id.cardFragment))
        val delete = card.findViewById<View>(R.id.ibDelete)
        assertTrue(AppHarness.idleUntil { delete.visibility == View.VISIBLE })
        delete.performClick()
        // The short idle lets the confirmation dialog be created before getLatestDialog reads it;
        // its positive button confirms the delete.
        AppHarness.idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete button going GONE is the sign that the card has seen the removal.
        assertTrue(AppHarness.idleUntil { delete.visibility == View.GONE })
        card.findViewById<View>(R.id.ibClose).performClick()
        // Closing the card returns to the collection, which must reload for Jade to drop out.
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvCollections) == listOf("Garnet") })
    }
}
