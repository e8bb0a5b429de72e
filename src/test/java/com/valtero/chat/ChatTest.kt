package com.valtero.chat

import android.content.Context
import android.net.ConnectivityManager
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
import com.revenuecat.purchases.Purchases
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.NetworkCapabilities
import stub.server.StubServer
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    // Frames come only as the test moves the clock on: the typing animation and the progress
    // spinner would otherwise move the clock on with every frame they ask for.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private val repository get() = AppHarness.component.dataRepositoryProvider.get()

    private fun launchPremium(): MainActivity {
        Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.homeFragment })
        assertTrue(AppHarness.idleUntil { repository.profileSF.value != null })
        return activity
    }

    private fun launchFreeOnHome(): MainActivity {
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment })
        activity.navController.navigate(R.id.homeFragment)
        assertTrue(AppHarness.idleUntil { repository.profileSF.value != null })
        return activity
    }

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
        api.getChatMessages(api.getChats().results[0].id).messages.filter { it.sender != null }.map { it.text }
    }

    @Test
    fun chatFromStartScreenSendsAQuestionShowsTypingThenTheAnswer() {
        val activity = launchPremium()
        activity.openChat()
        assertTrue(activity.rows().single().first.startsWith("Hello! I'm the Valtero jeweller"))

        activity.type("Is my ruby real?")
        activity.findViewById<View>(R.id.ibSend).performClick()
        assertTrue(AppHarness.idleUntil { activity.rows().takeLast(2) == listOf("Is my ruby real?" to false, "" to true) })
        assertEquals("", activity.findViewById<EditText>(R.id.etInput).text.toString())

        // The next fetch brings the jeweller's answer in place of the typing row.
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for") })
        assertTrue(AppHarness.idleUntil { activity.rows().none { it.second } })
        assertEquals(listOf("Is my ruby real?"), userMessagesOnServer())
    }

    @Test
    fun keyboardActionAndSuggestionSendButAnEmptyMessageIsNot() {
        val activity = launchPremium()
        activity.openChat()
        val input = activity.findViewById<EditText>(R.id.etInput)

        // Empty: the send button is off, and the keyboard's send action only says so.
        assertFalse(activity.findViewById<View>(R.id.ibSend).isEnabled)
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppHarness.idle(1500)
        assertEquals(activity.getString(R.string.error_fields_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(userMessagesOnServer().isEmpty())

        activity.type("How hard is amethyst?")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for asking about Amethyst") })

        val suggestions = activity.findViewById<RecyclerView>(R.id.rvSuggestions)
        val chip = suggestions.getChildAt(0).findViewById<TextView>(R.id.btnStoneCard)
        val suggestion = chip.text.toString()
        chip.performClick()
        assertTrue(AppHarness.idleUntil { userMessagesOnServer() == listOf("How hard is amethyst?", suggestion) })
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for") })
    }

    @Test
    fun pollingStopsOnceAnsweredAndPullToRefreshFetchesAgain() {
        val activity = launchPremium()
        activity.openChat()
        activity.type("Is my ruby real?")
        activity.findViewById<View>(R.id.ibSend).performClick()
        assertTrue(AppHarness.idleUntil { activity.rows().last().first.startsWith("Thanks for") })

        // A question asked elsewhere (another device) reaches the server only.
        runBlocking { repository.apiInterface.sendChatMessage(repository.chatId!!, com.valtero.data.remote.pojo.ChatMessageBody("And my opal?")) }
        AppHarness.idle(10_000)
        assertFalse(activity.rows().any { it.first == "And my opal?" })

        // Pulling the list down fetches the chat again.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertTrue(AppHarness.idleUntil { activity.rows().any { it.first == "And my opal?" } })
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aFreeUserPastTheLimitGoesToTheSubscription() {
        val activity = launchFreeOnHome()
        runBlocking { repeat(3) { repository.sendChatMessage("Question ${it + 1}") } }
        activity.openChat()
        assertTrue(AppHarness.idleUntil {
            activity.findViewById<TextView>(R.id.tvYouHave).text.toString() == "You have 0 free messages left"
        })
        assertTrue(activity.findViewById<View>(R.id.tvGetPremium).isVisible)

        activity.type("One more question")
        activity.findViewById<View>(R.id.ibSend).performClick()
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.subscriptionFragment })
        assertEquals(listOf("Question 1", "Question 2", "Question 3"), userMessagesOnServer())
    }

    @Test
    fun offlineTheMessageIsKeptAndSyncWorkerSendsItWhenTheNetworkIsBack() {
        val activity = launchPremium()
        activity.openChat()
        val work = { WorkManager.getInstance(activity).getWorkInfosByTag("SYNC_MESSAGES_WORKER_NAME").get().single() }
        val driver = WorkManagerTestInitHelper.getTestDriver(activity)!!

        val network = Offline(AppHarness.server)
        network.goOffline()
        activity.type("Sent while offline")
        activity.findViewById<View>(R.id.ibSend).performClick()
        assertTrue(AppHarness.idleUntil { activity.rows().any { it.first == "Sent while offline" } })
        // Past its initial delay the work still waits for the network.
        driver.setInitialDelayMet(work().id)
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        // Back online: the chat's own fetches keep the message, and the worker sends it.
        network.goOnline()
        AppHarness.idle(5_000)
        assertTrue(activity.rows().any { it.first == "Sent while offline" })
        driver.setAllConstraintsMet(work().id)
        assertTrue(AppHarness.idleUntil { work().state == WorkInfo.State.SUCCEEDED })
        assertEquals(listOf("Sent while offline"), userMessagesOnServer())
        assertTrue(AppHarness.idleUntil { activity.rows().takeLast(2).map { it.first.take(10) } == listOf("Sent while", "Thanks for") })
    }

    /**
     * Takes the stand-in backend off the network (and the device's network with it), then brings
     * the same backend back on the same port.
     */
    private class Offline(private val server: StubServer) {
        private val port = server.port()
        private val httpField = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }
        private val cm = AppHarness.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        private val network = cm.activeNetwork!!
        private val networkInfo = cm.activeNetworkInfo

        fun goOffline() {
            (httpField.get(server) as HttpServer).stop(0)
            shadowOf(cm).setActiveNetworkInfo(null)
            shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(network) }
        }

        fun goOnline() {
            val serve = StubServer::class.java.getDeclaredMethod("serve", HttpExchange::class.java).apply { isAccessible = true }
            val executor = StubServer::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(server)
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            http.createContext("/") { serve.invoke(server, it) }
            http.executor = executor as ExecutorService
            http.start()
            httpField.set(server, http)
            shadowOf(cm).setActiveNetworkInfo(networkInfo)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(network, capabilities)
            shadowOf(cm).networkCallbacks.toList().forEach {
                it.onAvailable(network)
                it.onCapabilitiesChanged(network, capabilities)
            }
        }
    }
}
