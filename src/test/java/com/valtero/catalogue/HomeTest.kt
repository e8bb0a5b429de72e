/*
 * Exercises the home screen: the stone list loaded from the server, filtering by text and by tag
 * chip, and the wish-list heart. It also covers opening a card, the network-error and empty
 * states, the level badge and search mode. Most tests start from launchHomeWithStones, which has
 * already waited for rows, then act on views and poll with AppHarness.idleUntil. Where server
 * state matters, they read it back through api() with the app's own token.
 */
package com.valtero.catalogue

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valtero.AppHarness
import com.valtero.R
import com.valtero.catalogue.CatalogueKit.api
import com.valtero.catalogue.CatalogueKit.launchHome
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {

    @Test
    fun stonesFromTheServerAreListed() {
        val activity = launchHomeWithStones()
        // take(2) checks only the first titles; titles() returns only laid-out rows.
        assertEquals(listOf("Amethyst", "Rose Quartz"), titles(activity, R.id.rvStones).take(2))
        val amethyst = row(rv(activity, R.id.rvStones), "Amethyst")
        // The cost text is built from the up_to_s_ct string with "10.00" as its argument.
        assertEquals(activity.getString(R.string.up_to_s_ct, "10.00"), amethyst.findViewById<TextView>(R.id.tvCost).text.toString())
    }

    @Test
    fun typingAQueryFiltersTheStones() {
        val activity = launchHomeWithStones()
        // The lowercase query is expected to match Rose Quartz.
        activity.findViewById<EditText>(R.id.searchInput).setText("quartz")
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvStones) == listOf("Rose Quartz") })
    }

    @Test
    fun aTagChipFiltersTheStones() {
        val activity = launchHomeWithStones()
        val tabs = activity.findViewById<ChipGroup>(R.id.cgTabs)
        // Waits until the group holds more than two chips before looking for Protection.
        assertTrue(AppHarness.idleUntil { tabs.childCount > 2 })
        // first() throws if no chip reads Protection.
        val protection = (0 until tabs.childCount).map { tabs.getChildAt(it) as Chip }.first { it.text == "Protection" }
        protection.performClick()
        assertTrue(AppHarness.idleUntil {
            titles(activity, R.id.rvStones) == listOf("Obsidian", "Tiger's Eye", "Turquoise", "Onyx")
        })
    }

    @Test
    fun theHeartAddsToAndRemovesFromTheWishList() {
        val activity = launchHomeWithStones()
        // The row is looked up again on each call, since the view for Citrine can differ between
        // lookups.
        val heart = { row(rv(activity, R.id.rvStones), "Citrine").findViewById<CheckBox>(R.id.cbCheck) }
        heart().performClick()
        // The server must list Citrine before the checkbox state is asserted.
        assertTrue(AppHarness.idleUntil { api("GET", "rocks/wishlist/").contains("\"name\":\"Citrine\"") })
        assertTrue(AppHarness.idleUntil { heart().isChecked })
        heart().performClick()
        // Unhearting leaves the server's wish list empty.
        assertTrue(AppHarness.idleUntil { api("GET", "rocks/wishlist/").contains("\"count\":0") })
        assertTrue(AppHarness.idleUntil { !heart().isChecked })
    }

    @Test
    fun aStoneOpensItsCard() {
        val activity = launchHomeWithStones()
        row(rv(activity, R.id.rvStones), "Obsidian").performClick()
        val card = waitFor(activity, R.id.cardFragment)
        assertTrue(AppHarness.idleUntil { card.requireView().findViewById<TextView>(R.id.tvName).text == "Obsidian" })
    }

    @Test
    fun withTheServerDownTheErrorShowsAndRetryReloads() {
        // lateinit because the value is assigned inside the afterLaunch lambda.
        lateinit var serverUp: () -> Unit
        // serverDown runs after the activity is created but before launchHome waits for home, so
        // home's first load finds the server stopped.
        val activity = launchHome { serverUp = CatalogueKit.serverDown() }
        val error = activity.findViewById<View>(R.id.iNetworkError)
        assertTrue(AppHarness.idleUntil { error.visibility == View.VISIBLE })
        assertTrue(titles(activity, R.id.rvStones).isEmpty())

        // The server is restarted before Retry, so the reload can succeed.
        serverUp()
        error.findViewById<View>(R.id.btnRetry).performClick()
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvStones).isNotEmpty() })
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aQueryWithoutResultsShowsTheEmptyStateAndItsButtonClearsIt() {
        val activity = launchHomeWithStones()
        val search = activity.findViewById<EditText>(R.id.searchInput)
        search.setText("no such stone")
        val empty = activity.findViewById<View>(R.id.iEmptyStones)
        assertTrue(AppHarness.idleUntil { empty.visibility == View.VISIBLE })
        assertTrue(titles(activity, R.id.rvStones).isEmpty())

        // The empty state's button clears the query.
        empty.findViewById<View>(R.id.btnRetry).performClick()
        // Checked without waiting, so the clear is expected to happen on the click itself.
        assertEquals("", search.text.toString())
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvStones).isNotEmpty() && empty.visibility == View.GONE })
    }

    @Test
    fun theLevelBadgeFollowsTheCollectionSize() {
        val activity = launchHomeWithStones()
        val level = activity.findViewById<TextView>(R.id.tvLevel)
        // With no collection the badge reads 0 of 10, with the beginner drawable.
        assertTrue(AppHarness.idleUntil { level.text == "Beginner (0/10)" })
        assertEquals(R.drawable.ic_beginner_stone, shadowOf(activity.findViewById<ImageView>(R.id.ivLevel).drawable).createdFromResId)

        (1..11).forEach { CatalogueKit.addToCollection(it) }
        // Back on home from another tab, the screen reloads.
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.navView)
        // Switching to collection and back rebuilds home, which reloads the collection size.
        bottomNav.selectedItemId = R.id.collectionFragment
        waitFor(activity, R.id.collectionFragment)
        bottomNav.selectedItemId = R.id.homeFragment
        waitFor(activity, R.id.homeFragment)
        // Looked up again, because the rebuilt home has new views.
        val level2 = activity.findViewById<TextView>(R.id.tvLevel)
        assertTrue(AppHarness.idleUntil { level2.text == "Professional (11/20)" })
        assertEquals(R.drawable.ic_professional_stone, shadowOf(activity.findViewById<ImageView>(R.id.ivLevel).drawable).createdFromResId)
    }

    @Test
    fun aHeartSetOnTheCardShowsOnHome() {
        val activity = launchHomeWithStones()
        // openCard waits until the card shows Amethyst's details.
        val card = CatalogueKit.openCard(activity, "Amethyst")
        card.findViewById<CheckBox>(R.id.cbCheck).performClick()
        // The heart on the card must reach the server before the card is closed.
        assertTrue(AppHarness.idleUntil { api("GET", "rocks/wishlist/").contains("\"name\":\"Amethyst\"") })
        card.findViewById<View>(R.id.ibClose).performClick()
        waitFor(activity, R.id.homeFragment)
        assertTrue(AppHarness.idleUntil {
            // Back on home, the Amethyst row's heart reflects the wish list.
            row(rv(activity, R.id.rvStones), "Amethyst").findViewById<CheckBox>(R.id.cbCheck).isChecked
        })
    }

    @Test
    fun searchModeHidesTheTabsAndTheCloseButtonEndsIt() {
        val activity = launchHomeWithStones()
        val search = activity.findViewById<EditText>(R.id.searchInput)
        val tabs = activity.findViewById<View>(R.id.cgTabs)
        val closeOrPremium = activity.findViewById<View>(R.id.ibClosePremium)
        // Focus plus text puts home in search mode, which hides the tag chips.
        search.requestFocus()
        search.setText("quartz")
        assertTrue(AppHarness.idleUntil { tabs.visibility == View.GONE && titles(activity, R.id.rvStones) == listOf("Rose Quartz") })

        // In search mode this button clears the query on the click and leaves search mode.
        closeOrPremium.performClick()
        assertEquals("", search.text.toString())
        assertTrue(AppHarness.idleUntil { tabs.visibility == View.VISIBLE && titles(activity, R.id.rvStones).size > 1 })

        // Out of search, the same button offers a free user the subscription.
        closeOrPremium.performClick()
        // The button opens the subscription destination for the free user.
        assertTrue(AppHarness.idleUntil { CatalogueKit.destination(activity) == R.id.subscriptionFragment })
    }
}
