/*
 * Robolectric tests of the home screen's zodiac tab and the screens it leads to. Each test
 * launches home, picks the zodiac chip and waits until the zodiac list has titles, because the
 * signs reach it only after they have been synced into Room. A sign's row opens a details sheet
 * with its element, planet and stone list, and a stone's expanded row opens its card. Checks read
 * views through the CatalogueKit helpers, and the stored rows through the harness component's DAO.
 */
package com.valtero.catalogue

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.catalogue.CatalogueKit.launchHome
import com.valtero.catalogue.CatalogueKit.root
import com.valtero.catalogue.CatalogueKit.row
import com.valtero.catalogue.CatalogueKit.rv
import com.valtero.catalogue.CatalogueKit.titles
import com.valtero.catalogue.CatalogueKit.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ZodiacTest {

    private fun zodiacTab(): MainActivity {
        val activity = launchHome()
        activity.findViewById<Chip>(R.id.chipZodiac).performClick()
        // It waits on non-empty titles rather than a fixed delay, since the list fills only once
        // the data reaches it.
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvZodiacs).isNotEmpty() })
        return activity
    }

    @Test
    fun theZodiacTabListsTheSignsSyncedIntoRoom() {
        val activity = zodiacTab()
        // While the zodiac tab is chosen, the stone list is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.rvStones).visibility)
        assertEquals(listOf("Aries", "Taurus"), titles(activity, R.id.rvZodiacs).take(2))
        val aries = row(rv(activity, R.id.rvZodiacs), "Aries")
        assertEquals("March 21 - April 19", aries.findViewById<TextView>(R.id.tvDates).text.toString())
        val dao = AppHarness.component.dataRepositoryProvider.get().zodiacsDao
        // The list on screen holds only the rows laid out, so the count of twelve is checked on
        // the first emission of the DAO's flow.
        assertEquals(12, runBlocking { dao.getZodiacsFlow().first() }.size)
    }

    @Test
    fun theZodiacTabChosenWhileNoStoneIsFoundShowsTheGridAlone() {
        val activity = CatalogueKit.launchHomeWithStones()
        activity.findViewById<EditText>(R.id.searchInput).setText("no such stone")
        // The empty-stones view must show first, so the chip is chosen from a state where no stone
        // was found.
        assertTrue(AppHarness.idleUntil { activity.findViewById<View>(R.id.iEmptyStones).visibility == View.VISIBLE })
        activity.findViewById<Chip>(R.id.chipZodiac).performClick()
        assertTrue(AppHarness.idleUntil { titles(activity, R.id.rvZodiacs).isNotEmpty() })
        // The extra 300 ms lets any later visibility change of the stone list land before it is
        // checked.
        AppHarness.idle(300)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.rvStones).visibility)
    }

    @Test
    fun aSignOpensItsDetailsSheetWithItsStones() {
        val activity = zodiacTab()
        row(rv(activity, R.id.rvZodiacs), "Aries").performClick()
        val sheet = root(waitFor(activity, R.id.zodiacDetails))
        assertTrue(AppHarness.idleUntil { sheet.findViewById<TextView>(R.id.tvHeader).text == "Aries" })
        assertEquals("March 21 - April 19", sheet.findViewById<TextView>(R.id.tvDateOfBirthValue).text.toString())
        assertEquals("Fire", sheet.findViewById<TextView>(R.id.tvElementValue).text.toString())
        assertEquals("Mars", sheet.findViewById<TextView>(R.id.tvPlanetValue).text.toString())
        val stones = sheet.findViewById<RecyclerView>(R.id.rvStones)
        assertTrue(AppHarness.idleUntil { titles(stones, R.id.tvName) == listOf("Garnet", "Tiger's Eye") })

        // A row bound again, as when it is recycled, keeps nothing of another stone in the photo
        // slots its stone (two photos) leaves empty.
        val holder = stones.getChildViewHolder(row(stones, "Garnet", R.id.tvName))
        // A red drawable is loaded into the slot through Glide to play the part of a picture left
        // by a previous stone; idleUntil waits until Glide has set it.
        val slot = holder.itemView.findViewById<ImageView>(R.id.ivStone4)
        Glide.with(slot).load(ColorDrawable(Color.RED)).into(slot)
        assertTrue(AppHarness.idleUntil { slot.drawable != null })
        @Suppress("UNCHECKED_CAST")
        (stones.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, holder.bindingAdapterPosition)
        AppHarness.idle(300)
        // A null drawable shows that binding cleared the slot rather than leaving the red picture
        // in it.
        assertNull(slot.drawable)
    }

    @Test
    fun aStoneOfTheSignOpensItsCard() {
        val activity = zodiacTab()
        row(rv(activity, R.id.rvZodiacs), "Aries").performClick()
        val stones = root(waitFor(activity, R.id.zodiacDetails)).findViewById<RecyclerView>(R.id.rvStones)
        assertTrue(AppHarness.idleUntil { titles(stones, R.id.tvName).isNotEmpty() })
        val garnet = row(stones, "Garnet", R.id.tvName)
        // Expanding the row through its checkbox brings up the open-card button that is checked
        // next.
        garnet.findViewById<CheckBox>(R.id.cbExpand).performClick()
        AppHarness.idle(300)
        // The row is looked up again after expanding, as the list may have rebound it.
        val open = row(stones, "Garnet", R.id.tvName).findViewById<View>(R.id.btnStoneCard)
        assertEquals(View.VISIBLE, open.visibility)
        open.performClick()
        val card = root(waitFor(activity, R.id.cardFragment))
        // The card fills its name asynchronously, so the name is polled.
        assertTrue(AppHarness.idleUntil { card.findViewById<TextView>(R.id.tvName).text == "Garnet" })
    }
}
