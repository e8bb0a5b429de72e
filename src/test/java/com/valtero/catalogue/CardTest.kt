/*
 * Robolectric tests of the stone card screen, each starting from launchHomeWithStones against the
 * test server. They drive the card with taps and dialogs and check outcomes in its views, in
 * navigation arguments and on the server through api. They poll with idleUntil because requests
 * complete in the background.
 */
package com.valtero.catalogue

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.valtero.AppHarness
import com.valtero.R
import com.valtero.catalogue.CatalogueKit.api
import com.valtero.catalogue.CatalogueKit.classifyPhoto
import com.valtero.catalogue.CatalogueKit.destination
import com.valtero.catalogue.CatalogueKit.launchHomeWithStones
import com.valtero.catalogue.CatalogueKit.openCard
import com.valtero.catalogue.CatalogueKit.root
import com.valtero.catalogue.CatalogueKit.titles
import com.valtero.catalogue.CatalogueKit.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CardTest {

    /**
     * Reads a TextView's current text as a String; it throws if the id is not among the card's
     * views.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun theCardShowsTheStoneDetails() {
        val activity = launchHomeWithStones()
        val card = openCard(activity, "Amethyst")
        // The price line is the s_ct format filled with the range, here 1.00 - 10.00.
        assertEquals(activity.getString(R.string.s_ct, "1.00 - 10.00"), text(card, R.id.tvCost))
        assertEquals("SiO2", text(card, R.id.tvChemicalFormulaValue))
        assertEquals("7", text(card, R.id.tvHardnessValue))
        assertEquals("Purple, violet, lilac", text(card, R.id.tvColorsValue))
        assertTrue(text(card, R.id.tvDescriptionText).startsWith("Amethyst is the purple variety of quartz"))
        assertTrue(text(card, R.id.tvHealthRisksText).startsWith("None known."))
        // Nothing has been added to the collection here, so the delete button stays hidden.
        assertEquals(View.GONE, card.findViewById<View>(R.id.ibDelete).visibility)
        // Articles arrive after the details, so the list is polled rather than read once.
        assertTrue(AppHarness.idleUntil { "Real or fake: amethyst" in titles(card.findViewById(R.id.rvArticles)) })
    }

    @Test
    fun theHeartTogglesTheWishList() {
        val activity = launchHomeWithStones()
        val card = openCard(activity, "Rose Quartz")
        val heart = card.findViewById<CheckBox>(R.id.cbCheck)
        heart.performClick()
        // Checked on the server's wish list rather than on the checkbox, so the add is known to
        // have been stored.
        assertTrue(AppHarness.idleUntil { api("GET", "rocks/wishlist/").contains("\"name\":\"Rose Quartz\"") })
        // The card reloads its details after the change; the second tap comes once that is shown.
        fun reloadedSinceTheAdd() = AppHarness.server.requests.toList().let { log ->
            log.drop(log.indexOfLast { it.startsWith("POST /api/rocks/wishlist/") }).any { it.matches(Regex("GET /api/rocks/\\d+/ 200")) }
        }
        // Keeps the request log from the latest wish-list POST onward and looks for a card GET
        // answered with 200; for example POST followed by GET /api/rocks/2/ 200 passes, while a
        // GET logged before the POST is ignored.
        assertTrue(AppHarness.idleUntil { reloadedSinceTheAdd() })
        AppHarness.idle(300)
        heart.performClick()
        // The second tap removes the stone again, so the server's wish list count drops to 0.
        assertTrue(AppHarness.idleUntil { api("GET", "rocks/wishlist/").contains("\"count\":0") })
        assertTrue(AppHarness.idleUntil { !heart.isChecked })
    }

    @Test
    fun aPremiumUserAddsTheStoneWithAPhotoOfIt() {
        val activity = launchHomeWithStones(premium = true)
        val card = openCard(activity, "Citrine")
        card.findViewById<View>(R.id.btnAddToCollection).performClick()
        AppHarness.idle(300)
        // The add button opens a dialog, and its take-photo button is reached through the latest
        // shown dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnTakePhoto).performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.recognitionFragment })
        val args = activity.navController.getBackStackEntry(R.id.recognitionFragment).arguments!!
        // Both values differ from the RecognitionFragmentArgs defaults of RECOGNITION_MODE and -1,
        // so they can only have come from the card.
        assertEquals("CARD_MODE", args.getString("mode"))
        assertEquals(4, args.getInt("stoneId"))
    }

    @Test
    fun aFreeUserAddsAFirstStoneThenIsOfferedOpenAccess() {
        val activity = launchHomeWithStones()
        // The matches screen opens the card of a recognised stone.
        val stoneId = classifyPhoto().results.first().stone.id
        // Navigates straight to the card with the same mode and stoneId keys that the recognition
        // arguments use.
        activity.navController.navigate(R.id.cardFragment, bundleOf("mode" to "RECOGNITION_MODE", "stoneId" to stoneId))
        val card = root(waitFor(activity, R.id.cardFragment))
        assertTrue(AppHarness.idleUntil { text(card, R.id.tvName).isNotEmpty() })
        card.findViewById<View>(R.id.btnAddToCollection).performClick()
        assertTrue(AppHarness.idleUntil { api("GET", "collection/").contains("\"count\":1") })
        // The card now shows the stone in the collection, with the photo.
        assertTrue(AppHarness.idleUntil { card.findViewById<View>(R.id.ibDelete).visibility == View.VISIBLE })

        card.findViewById<View>(R.id.ibClose).performClick()
        waitFor(activity, R.id.homeFragment)
        // Chooses the second stone from the first one's id, so the free user's next add is a
        // different stone.
        val other = openCard(activity, if (stoneId == 1) "Rose Quartz" else "Amethyst")
        other.findViewById<View>(R.id.btnAddToCollection).performClick()
        // This second add by a free user leads to the open access screen instead of the
        // collection.
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.openAccess })
    }

    @Test
    fun myPhotosOpenTheGallery() {
        val activity = launchHomeWithStones()
        val photo = classifyPhoto(addStoneId = 2).image
        val card = openCard(activity, "Rose Quartz")
        val photos = card.findViewById<RecyclerView>(R.id.rvInMyCollection)
        assertTrue(AppHarness.idleUntil { photos.childCount == 1 })
        photos.getChildAt(0).performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.galleryFragment })
        val args = activity.navController.getBackStackEntry(R.id.galleryFragment).arguments!!
        // The gallery receives exactly that one image, in an array of length 1, and may remove it.
        assertArrayEquals(arrayOf(photo), args.getStringArray("images"))
        assertTrue(args.getBoolean("allowRemoving"))
    }

    @Test
    fun deletingFromTheCollectionAsksFirst() {
        val activity = launchHomeWithStones()
        classifyPhoto(addStoneId = 3)
        val card = openCard(activity, "Obsidian")
        val delete = card.findViewById<View>(R.id.ibDelete)
        assertTrue(AppHarness.idleUntil { delete.visibility == View.VISIBLE })

        delete.performClick()
        AppHarness.idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling the confirmation must leave the collection unchanged at one entry.
        AppHarness.idle(1000)
        assertTrue(api("GET", "collection/").contains("\"count\":1"))

        delete.performClick()
        AppHarness.idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the positive button deletes; the card then hides its delete button.
        assertTrue(AppHarness.idleUntil { api("GET", "collection/").contains("\"count\":0") })
        assertTrue(AppHarness.idleUntil { delete.visibility == View.GONE })
    }

    @Test
    fun anArticleOpensItsSheet() {
        val activity = launchHomeWithStones()
        val card = openCard(activity, "Obsidian")
        val articles = card.findViewById<RecyclerView>(R.id.rvArticles)
        assertTrue(AppHarness.idleUntil { "Obsidian or black glass?" in titles(articles) })
        CatalogueKit.row(articles, "Obsidian or black glass?").performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.articleDetails })
        // The article sheet receives the article's id, 6 for this title in the server data.
        assertEquals(6, activity.navController.getBackStackEntry(R.id.articleDetails).arguments!!.getInt("id"))
    }

    @Test
    fun withTheServerDownTheCardSaysTheAppIsOffline() {
        val activity = launchHomeWithStones()
        // The server goes down after home has loaded, so only the card's own request fails.
        CatalogueKit.serverDown()
        CatalogueKit.row(CatalogueKit.rv(activity, R.id.rvStones), "Citrine").performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.noInternetAlertDialogFragment })
    }
}
