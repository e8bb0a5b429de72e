/*
 * Covers the collection screen's tabs (collections, history, wish list and level), its per-tab
 * empty states, and the buttons that lead away from it. Every test launches home with stones
 * loaded and seeds the server through CatalogueKit before opening the collection tab. The chips
 * switch which list or panel is visible. Assertions read the shared empty-state include and the
 * header counters, always after polling with AppHarness.idleUntil, because loading is
 * asynchronous.
 */
package com.valtero.catalogue

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valtero.AppHarness
import com.valtero.R
import com.valtero.catalogue.CatalogueKit.addToWishList
import com.valtero.catalogue.CatalogueKit.classifyPhoto
import com.valtero.catalogue.CatalogueKit.collection
import com.valtero.catalogue.CatalogueKit.destination
import com.valtero.catalogue.CatalogueKit.launchHomeWithStones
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CollectionTest {

    /**
     * Reads the text of a TextView found by id under the given view; a missing view throws when
     * .text is read.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun myCollectionsComeFromTheServer() {
        val activity = launchHomeWithStones()
        // One entry is added through the repository with a classified photo and one through the
        // REST helper without one; both are expected among the titles.
        classifyPhoto(addStoneId = 8)
        CatalogueKit.addToCollection(10)
        val screen = collection(activity)
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvCollections) == listOf("Moonstone", "Turquoise") })
        // The Turquoise row reports its count as "1 stone".
        assertEquals("1 stone", text(row(rv(activity, R.id.rvCollections), "Turquoise"), R.id.tvStones))
        // The header value counts the two collection entries.
        assertEquals("2", text(screen, R.id.tvCollectionValue))
        row(rv(activity, R.id.rvCollections), "Moonstone").performClick()
        // A collection row opens the stone's card.
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.cardFragment })
    }

    @Test
    fun theHistoryTabShowsMyRecognitions() {
        val activity = launchHomeWithStones()
        // The name of the first classification result is the single entry the history list is
        // expected to show.
        val best = classifyPhoto().results.first().stone.name
        val screen = collection(activity)
        screen.findViewById<View>(R.id.chipMyHistory).performClick()
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvHistory) == listOf(best) })
        // Choosing the history chip hides the collections list.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rvCollections).visibility)

        // The chosen tab is still there when the screen is built again, back from settings.
        screen.findViewById<View>(R.id.ibSettings).performClick()
        // Leaving for settings and coming back rebuilds the collection screen from its
        // destination.
        waitFor(activity, R.id.settingsFragment).requireView().findViewById<View>(R.id.ibBack).performClick()
        waitFor(activity, R.id.collectionFragment)
        // History is expected again without another chip click, so the chosen tab has to outlive
        // the rebuilt view.
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvHistory) == listOf(best) })
    }

    @Test
    fun theWishListTabShowsMyHearts() {
        val activity = launchHomeWithStones()
        // Wish-list id 5 is expected to show as Tiger's Eye, and the header counter reads 1.
        addToWishList(5)
        val screen = collection(activity)
        screen.findViewById<View>(R.id.chipWishList).performClick()
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvWishList) == listOf("Tiger's Eye") })
        assertEquals("1", text(screen, R.id.tvWishListValue))
    }

    @Test
    fun eachEmptyTabSaysWhatToDo() {
        val activity = launchHomeWithStones()
        val screen = collection(activity)
        val empty = screen.findViewById<View>(R.id.iEmptyCollection)
        // A lambda, so each poll reads the header's current text.
        val header = { text(empty, R.id.tvErrorHeader) }
        // Visibility and header text are polled together, so the check waits for the collections
        // tab's own message, not just any visible state.
        assertTrue(AppHarness.idleUntil { empty.visibility == View.VISIBLE && header() == activity.getString(R.string.you_dont_have_collections) })
        // Only the collections tab offers the button; the history tab hides it.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.btnRetry).visibility)

        screen.findViewById<View>(R.id.chipMyHistory).performClick()
        assertTrue(AppHarness.idleUntil { header() == activity.getString(R.string.you_dont_have_history) })
        assertEquals(View.GONE, empty.findViewById<View>(R.id.btnRetry).visibility)

        screen.findViewById<View>(R.id.chipWishList).performClick()
        assertTrue(AppHarness.idleUntil { header() == activity.getString(R.string.you_dont_have_favourite_stones) })

        screen.findViewById<View>(R.id.chipMyLevel).performClick()
        // The level tab has no empty state, so the include goes GONE.
        assertTrue(AppHarness.idleUntil { empty.visibility == View.GONE })
    }

    @Test
    fun theLevelTabShowsTheProgress() {
        val activity = launchHomeWithStones()
        (1..3).forEach { CatalogueKit.addToCollection(it) }
        val screen = collection(activity)
        screen.findViewById<View>(R.id.chipMyLevel).performClick()
        assertTrue(AppHarness.idleUntil { screen.findViewById<View>(R.id.svLevel).visibility == View.VISIBLE })
        val beginner = screen.findViewById<View>(R.id.iBeginnerLevel)
        // With 3 stones, each level shows its progress as count over threshold: 3 of 10 for
        // Beginner and 3 of 20 for Professional.
        assertTrue(AppHarness.idleUntil { text(beginner, R.id.tvLevel) == "Beginner (3/10)" })
        assertEquals("Professional (3/20)", text(screen.findViewById(R.id.iProfessionalLevel), R.id.tvLevel))
        // With 3 stones, below the beginner mark of 10, the current level stays Beginner.
        assertEquals("Beginner", text(screen, R.id.tvLevelValue))
    }

    @Test
    fun theAccountSheetAndSettingsOpenFromHere() {
        val activity = launchHomeWithStones()
        val screen = collection(activity)
        screen.findViewById<View>(R.id.ivAvatar).performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.accountSheet })
        (CatalogueKit.current(activity) as DialogFragment).requireDialog().onBackPressed()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.collectionFragment })
        screen.findViewById<View>(R.id.ibSettings).performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.settingsFragment })
    }
}
