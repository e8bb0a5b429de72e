/*
 * Robolectric tests of the chat with the jeweller, driven through the UI and checked both on the
 * rows the list shows and on the messages the fake server holds. Frames are paused before each
 * test, so the clock moves only through AppHarness idling. openChat walks from the bottom
 * navigation through the start screen into the chat and waits for the greeting. Sending, polling
 * for the answer, pull-to-refresh, the free-message limit and offline sync through WorkManager
 * each get a test. userMessagesOnServer reads the first chat's messages from the server and keeps
 * only those that have a sender.
 */
package com.valtero.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.catalogue.CatalogueKit
import com.valtero.shell.ShellSteps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    // Frames come only as the test moves the clock on: the typing animation and the progress
    // spinner would otherwise move the clock on with every frame they ask for.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * This is a getter, so the provider is asked again on each use.
     */
    private val repository get() = AppHarness.component.dataRepositoryProvider.get()

    // The bottom navigation's chat item, then "Let's start"; the chat shows the jeweller's greeting.
    private fun MainActivity.openChat() {
        findViewById<View>(R.id.chatStartFragment).performClick()
        assertTrue(AppHarness.idleUntil { navController.currentDestination?.id == R.id.chatStartFragment })
        findViewById<View>(R.id.btnLetsStart).performClick()
        assertTrue(AppHarness.idleUntil { navController.currentDestination?.id == R.id.chatFragment })
        assertTrue(AppHarness.idleUntil { rows().isNotEmpty() })
    }

    // The rows the chat list shows, top to bottom: text and whether the typing animation shows.
    private fun MainActivity.rows(): List<Pair<String, Boolean>> {
        val list = findViewById<RecyclerView>(R.id.rvChat)
        // Children are sorted by adapter position because a RecyclerView's child order need not
        // match list order; only rows that are laid out are seen.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .sortedBy { list.getChildAdapterPosition(it) }
            .map { row ->
                row.findViewById<TextView>(R.id.tvMessage).text.toString() to
                    (row.findViewById<View>(R.id.lavTyping)?.isVisible == true)
            }
    }

    private fun MainActivity.type(text: String) = findViewById<EditText>(R.id.etInput).setText(text)

    private fun userMessagesOnServer(): List<String> = runBlocking {
        val api = repository.apiInterface
        // Messages with a null sender are left out, so the result holds the user's questions in
        // server order.
        api.getChatMessages(api.getChats().results[0].id).messages.filter { it.sender != null }.map { it.text }
    }

    @Test
    fun chatFromStartScreenSendsAQuestionShowsTypingThenTheAnswer() {
        val activity = CatalogueKit.launchHomeSignedIn(premium = true)
        activity.openChat()
        assertTrue(activity.rows().single().first.startsWith("Hello! I'm the Valtero jeweller"))

        activity.type("Is my ruby real?")
        activity.findViewById<View>(R.id.ibSend).performClick()
        // The sent question is followed by an empty row whose typing animation shows while the
        // answer is pending.
        assertTrue(AppHarness.idleUntil { activity.rows().takeLast(2) == listOf("Is my ruby real?" to false, "" to true) })
        assertEquals("", activity.findViewById<EditText>(R.id.etInput).text.toString())

        // The next fetch brings the jeweller's answer in place of the typing row.
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for") })
        // Once the answer has replaced the typing row, no row shows the animation.
        assertTrue(AppHarness.idleUntil { activity.rows().none { it.second } })
        assertEquals(listOf("Is my ruby real?"), userMessagesOnServer())
    }

    @Test
    fun keyboardActionAndSuggestionSendButAnEmptyMessageIsNot() {
        val activity = CatalogueKit.launchHomeSignedIn(premium = true)
        activity.openChat()
        val input = activity.findViewById<EditText>(R.id.etInput)

        // Empty: the send button is off, and the keyboard's send action only says so.
        assertFalse(activity.findViewById<View>(R.id.ibSend).isEnabled)
        input.setText("   ")
        // Blank text counts as empty: three spaces trigger the empty-fields toast and nothing
        // reaches the server.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The 1500 ms idle gives any send time to reach the server before the server is checked to
        // be empty.
        AppHarness.idle(1500)
        assertEquals(activity.getString(R.string.error_fields_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(userMessagesOnServer().isEmpty())

        activity.type("How hard is amethyst?")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for asking about Amethyst") })

        val suggestions = activity.findViewById<RecyclerView>(R.id.rvSuggestions)
        // This is the first suggestion chip; its text is read before the click so that the server
        // check can name it.
        val chip = suggestions.getChildAt(0).findViewById<TextView>(R.id.btnStoneCard)
        val suggestion = chip.text.toString()
        chip.performClick()
        // The server must then hold both questions in order, with the suggestion sent as a message
        // of its own.
        assertTrue(AppHarness.idleUntil { userMessagesOnServer() == listOf("How hard is amethyst?", suggestion) })
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for") })
    }

    @Test
    fun pollingStopsOnceAnsweredAndPullToRefreshFetchesAgain() {
        val activity = CatalogueKit.launchHomeSignedIn(premium = true)
        activity.openChat()
        activity.type("Is my ruby real?")
        activity.findViewById<View>(R.id.ibSend).performClick()
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for") })

        // A question asked elsewhere (another device) reaches the server only.
        runBlocking { repository.apiInterface.sendChatMessage(repository.chatId!!, com.valtero.data.remote.pojo.ChatMessageBody("And my opal?")) }
        // Ten seconds of idling without the message appearing shows that polling stopped once the
        // answer came.
        AppHarness.idle(10_000)
        assertFalse(activity.rows().any { it.first == "And my opal?" })

        // Pulling the list down fetches the chat again.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
        // The refresh listener is private, so it is read by reflection and called directly in
        // place of a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertTrue(AppHarness.idleUntil { activity.rows().any { it.first == "And my opal?" } })
        // After the fetch, the refresh spinner must be turned off again.
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aFreeUserPastTheLimitGoesToTheSubscription() {
        val activity = CatalogueKit.launchHomeSignedIn()
        // Three questions sent through the repository before the chat opens use up the free
        // allowance, so the counter reads zero.
        runBlocking { repeat(3) { repository.sendChatMessage("Question ${it + 1}") } }
        activity.openChat()
        assertTrue(AppHarness.idleUntil {
            activity.findViewById<TextView>(R.id.tvYouHave).text.toString() == "You have 0 free messages left"
        })
        assertTrue(activity.findViewById<View>(R.id.tvGetPremium).isVisible)

        activity.type("One more question")
        activity.findViewById<View>(R.id.ibSend).performClick()
        // Past the limit, the send opens the subscription screen, and the server still holds only
        // the three earlier questions.
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.subscriptionFragment })
        assertEquals(listOf("Question 1", "Question 2", "Question 3"), userMessagesOnServer())
    }

    @Test
    fun offlineTheMessageIsKeptAndSyncWorkerSendsItWhenTheNetworkIsBack() {
        val activity = CatalogueKit.launchHomeSignedIn(premium = true)
        activity.openChat()
        // This is a lambda, so each call reads the work's current WorkInfo; single() requires
        // exactly one work under the tag.
        val work = { WorkManager.getInstance(activity).getWorkInfosByTag("SYNC_MESSAGES_WORKER_NAME").get().single() }
        val driver = WorkManagerTestInitHelper.getTestDriver(activity)!!

        // Each call cuts something off and returns the function that restores it, and both
        // functions are called further down.
        val serverUp = CatalogueKit.serverDown()
        val networkBack = ShellSteps.networkOff()
        activity.type("Sent while offline")
        activity.findViewById<View>(R.id.ibSend).performClick()
        // The message shows in the list at once, even though the server is unreachable.
        assertTrue(AppHarness.idleUntil { activity.rows().any { it.first == "Sent while offline" } })
        // Past its initial delay the work still waits for the network.
        driver.setInitialDelayMet(work().id)
        // Meeting the initial delay alone leaves the work ENQUEUED, since its network constraint
        // is still unmet.
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        // Back online: the chat's own fetches keep the message, and the worker sends it.
        serverUp()
        networkBack()
        AppHarness.idle(5_000)
        // Five seconds of the chat's own fetching must not drop the unsynced local row.
        assertTrue(activity.rows().any { it.first == "Sent while offline" })
        // Marking the constraints met lets the worker run and send the message.
        driver.setAllConstraintsMet(work().id)
        assertTrue(AppHarness.idleUntil { work().state == WorkInfo.State.SUCCEEDED })
        assertEquals(listOf("Sent while offline"), userMessagesOnServer())
        // The sent message must be followed by an answer; comparing only the first ten characters
        // limits the check to the openings of the two rows.
        assertTrue(AppHarness.idleUntil { activity.rows().takeLast(2).map { it.first.take(10) } == listOf("Sent while", "Thanks for") })
    }
}
