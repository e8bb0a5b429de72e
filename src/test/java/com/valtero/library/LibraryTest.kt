/*
 * A Robolectric test of the library screen: its two article lists, the article sheet each list
 * opens, and the interstitial request counted when the sheet closes. The lists are checked against
 * the fake server's articles, split by pinned. Each opened sheet is checked against that article's
 * details. The ad_inter_request events AppMetrica records serve as the count of ad requests.
 */
package com.valtero.library

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtero.AppHarness
import com.valtero.R
import com.valtero.catalogue.CatalogueKit
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Child views are sorted by adapter position, since their order inside the RecyclerView need
     * not follow the data.
     */
    private fun RecyclerView.texts(id: Int): List<String> = (0 until childCount).map { getChildAt(it) }
        .sortedBy { getChildAdapterPosition(it) }.map { it.findViewById<TextView>(id).text.toString() }

    @Test
    fun libraryListsOpenAnArticleWithItsPartsAndEverySecondCloseAsksForAnInterstitial() {
        // A free user (ads are for free users only), on home the quick way: the path there isn't the job.
        val activity = CatalogueKit.launchHomeSignedIn()
        val repository = AppHarness.component.dataRepositoryProvider.get()

        activity.findViewById<View>(R.id.libraryFragment).performClick()
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.libraryFragment })
        val articles = runBlocking { repository.apiInterface.getArticles().results }
        val expert = activity.findViewById<RecyclerView>(R.id.rvArticlesExpert)
        val originalFake = activity.findViewById<RecyclerView>(R.id.rvOriginalFake)
        // Each list holds its articles; the rows on screen are the first of them.
        fun RecyclerView.shows(titles: List<String>) =
            adapter?.itemCount == titles.size && childCount > 0 && texts(R.id.tvTitle) == titles.take(childCount)
        // The childCount > 0 condition keeps an empty layout from matching, since take(0) of any
        // title list would equal the empty titles.
        assertTrue(AppHarness.idleUntil {
            expert.shows(articles.filter { it.pinned }.map { it.title }) &&
                originalFake.shows(articles.filter { !it.pinned }.map { it.title })
        })

        fun sheet() = CatalogueKit.current(activity).requireView()
        // This counts every ad_inter_request reported so far; the baseline taken next makes the
        // later checks relative to it.
        fun requests() = AppMetrica.reportedEvents.count { it == "ad_inter_request" }
        val before = requests()
        // Pinned articles go to the expert list and the rest to the original-versus-fake list; the
        // pinned one is opened first, so its sheet is the first one closed.
        for ((list, article) in listOf(expert to articles.first { it.pinned }, originalFake to articles.first { !it.pinned })) {
            list.getChildAt(0).performClick()
            val details = runBlocking { repository.apiInterface.getArticleById(article.id) }
            assertTrue(AppHarness.idleUntil {
                sheet().findViewById<TextView>(R.id.tvHeader)?.text?.toString() == article.title
            })
            val parts = sheet().findViewById<RecyclerView>(R.id.rvParts)
            assertTrue(AppHarness.idleUntil { parts.childCount > 0 })
            // Only as many parts as the sheet laid out are compared, in order.
            assertEquals(details.parts.map { it.text }.take(parts.childCount), parts.texts(R.id.tvText))
            // The original-versus-fake label shows only for unpinned articles.
            assertEquals(if (article.pinned) View.GONE else View.VISIBLE,
                sheet().findViewById<View>(R.id.tvOriginalVsFake).visibility)

            sheet().findViewById<View>(R.id.ibClose).performClick()
            assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.libraryFragment })
            // The 500 ms idle gives the ad request time to be reported.
            AppHarness.idle(500)
            // The first close asks for no ad, the second asks for one.
            assertEquals(if (article.pinned) before else before + 1, requests())
        }
    }
}
