/*
 * Drives the app's Firebase messaging service inside a launched MainActivity to check three things
 * in order: FCM token registration around sign-in, a notification posted from a message, and the
 * tap on that notification being reported to AppMetrica. Tokens are counted through the fake
 * server's request log in AppHarness. Sign-in state and the token-sent flag are read from the
 * activity's shPreferences.
 */
package com.valtero.push

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.valtero.AppHarness
import com.valtero.R
import com.valtero.data.fcm.MyFirebaseMessagingService
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun aNewTokenIsSentToTheServerOnceAndAPushIsShownAndItsTapLogged() {
        val controller = AppHarness.launch()
        val activity = controller.get()
        // A token that comes before sign-in waits for the next one.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-0")
        AppHarness.idle(300)
        // Home signs the user in.
        activity.navController.navigate(R.id.homeFragment)
        assertTrue(AppHarness.idleUntil { activity.shPreferences.getUserToken() != null })

        // Three tokens must give exactly one successful POST: the first came before sign-in, this
        // one is sent and sets the sent flag, and the third must not add another 201 entry.
        service.onNewToken("fcm-token-1")
        assertTrue(AppHarness.idleUntil { activity.shPreferences.isFcmTokenSendSuccess() })
        service.onNewToken("fcm-token-2")
        AppHarness.idle(500)
        // Only request log lines that start with this exact method, path and status are counted,
        // so failed or other requests do not change the total.
        assertEquals(1, AppHarness.server.requests.count { it.startsWith("POST /api/push/fcm_devices/ 201") })

        // Granted before the message arrives so the service is allowed to post; on an SDK where
        // this permission applies, the post would otherwise be refused.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The bundle uses FCM's own notification keys, so RemoteMessage treats it as a
        // notification message with this body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.body", "A new stone is in the catalogue")
        }))
        // single() fails if no notification was posted or if more than one was.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("A new stone is in the catalogue", shadowOf(notification).contentText)

        // The tap is simulated by handing the notification's saved content intent to the running
        // activity as a new intent.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(AppMetrica.reportedEvents.contains("FCM_push_open"))
    }
}
