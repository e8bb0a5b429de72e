/*
 * Shows a system notification for each incoming push message that carries a notification body, and
 * hands every refreshed push token to the data repository. A tap on the notification opens
 * MainActivity with a marker extra. Before posting, the channel is created if it is missing, and
 * the notification is posted only when the notification permission has been granted. Every
 * received message is logged to analytics, including ones that end up showing nothing.
 */
package com.valtero.data.fcm

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.metric.AnalyticsManager
import com.valtero.data.repository.DataRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Lazy, so the service context is first used when a message arrives, after the service has
     * been created.
     */
    private val notificationManagerCompat by lazy { NotificationManagerCompat.from(this) }
    private val channelId by lazy { getString(R.string.fcm_notification_channel_id) }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Logged before any checks, so data-only messages and messages without a body are counted
        // too.
        analyticsManager.log("FCM_push_send")

        // A message with no notification payload, or with a null body, posts nothing.
        remoteMessage.notification?.let { notification ->
            notification.body?.let { body ->

                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(
                    "FCM_NOTIFICATION_CLICK_BUNDLE_KEY",
                    "FCM_NOTIFICATION_CLICK_BUNDLE_KEY"
                )

                // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent
                // and overwrite its extras. FLAG_IMMUTABLE stops the receiver from changing the
                // intent.
                val pendingIntent = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_professional_stone)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

                // The channel is created only on the first push that finds it missing, and later
                // pushes reuse it.
                if (notificationManagerCompat.getNotificationChannel(channelId) == null) {
                    val channel = NotificationChannelCompat.Builder(
                        channelId,
                        NotificationManagerCompat.IMPORTANCE_DEFAULT,
                    )
                        .setName("FCM notification channel")
                        .setDescription("FCM notification channel")
                        .build()

                    notificationManagerCompat.createNotificationChannel(channel)
                }

                // Without the permission the built notification is dropped silently.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    // The fixed id 0 means each new push replaces the previous notification
                    // instead of stacking.
                    notificationManagerCompat.notify(0, notificationBuilder.build())
                }
            }
        }
    }

    /**
     * Called on every token refresh, and the token is passed straight to the repository.
     */
    override fun onNewToken(token: String) {
        dataRepository.sendFcmToken(token)
    }
}
