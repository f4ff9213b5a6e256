/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications that open StartActivity
 * when tapped. onMessageReceived reads the "link_v1" data entry as JSON; if it parses, it starts a
 * refresh of the injected SystemNotificationManager on the main thread and takes the notification
 * id from data.id. If the message also has a notification payload, sendNotification copies every
 * data entry into the tap intent as extras, creates the channel and posts the notification under a
 * number derived from that id.
 */
package com.garnorex.roads.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.RemoteMessage
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.start.StartActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class CustomFirebaseMessagingService : Hilt_CustomFirebaseMessagingService() {

    @Inject
    lateinit var systemNotificationManager: SystemNotificationManager

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later messages can
     * still launch work on it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    class MyWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

        override fun doWork(): Result {
            // Indicate whether the work finished successfully with the Result
            return Result.success()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        L.d { "From: ${remoteMessage.from}" }

        // Stays null when there is no data, no "link_v1" entry, invalid JSON or no data.id;
        // sendNotification then uses 0, so all such notifications share one slot and replace each
        // other.
        var systemNotificationId: String? = null
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            L.i { "Message data payload: ${remoteMessage.data}" }

            val jsonString = remoteMessage.data["link_v1"]
            // A malformed link is logged and treated like a missing one instead of aborting the
            // message.
            val jsonObject = try {
                if (jsonString != null) JSONObject(jsonString) else null
            } catch (e: JSONException) {
                L.e(e) { "Error parsing notification link" }
                null
            }
            if (jsonObject != null) {
                L.i { "DATA: ${jsonObject.opt("data")}" }
                // Runs without waiting, so onMessageReceived goes on at once; the refresh starts
                // whenever the link parses, even if the id lookup below fails.
                scope.launch {
                    withContext(Dispatchers.Main) {
                        systemNotificationManager.refresh()
                    }
                }
                // getJSONObject and getString throw when the key is missing or has the wrong type;
                // for {"data":{"id":"42"}} the id becomes "42".
                try {
                    val linkData = jsonObject.getJSONObject("data")
                    systemNotificationId = linkData.getString("id")
                } catch (e: JSONException) {
                    L.e(e) { "Error parsing notification id" }
                }
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            L.d { "Message Notification Body: ${it.body}" }
            // Data-only messages never reach this call, so they post nothing here; channelName is
            // null, so the default name is used.
            sendNotification(
                systemNotificationId,
                it.title,
                it.body,
                it.channelId,
                null,
                remoteMessage.data
            )
        }
    }

    override fun onNewToken(token: String) {
        L.d { "Refreshed token received" }

        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
        WorkManager.getInstance(this)
            .beginWith(work)
            .enqueue()
    }

    private fun handleNow() {
        L.d { "Short lived task is done." }
    }

    private fun sendRegistrationToServer(token: String?) {
        L.d { "sendRegistrationTokenToServer()" }
    }

    private fun sendNotification(
        systemNotificationId: String?,
        messageTitle: String?,
        messageBody: String?,
        channelId: String?,
        channelName: String?,
        data: Map<String, String>
    ) {

        // Shadows the parameters so a push without a channel id falls back to the app's default
        // channel.
        val channelId = channelId ?: DEFAULT_CHANNEL_ID
        val channelName = channelName ?: DEFAULT_CHANNEL_NAME

        val notificationIntent = Intent(this, StartActivity::class.java).apply {
            // If StartActivity is already in the task, the activities above it are finished
            // instead of a new copy being stacked.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Each data entry becomes a String extra under the same key, so StartActivity can read the
        // push payload.
        data.keys.forEach { key ->
            notificationIntent.putExtra(key, data[key])
        }

        // Intents that differ only in extras count as equal, so for a request code already in use
        // getActivity reuses the existing PendingIntent and updates its extras. A null id
        // always maps to code 0.
        val pendingIntent = PendingIntent.getActivity(
            this,
            systemNotificationId?.hashCode() ?: 0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo)
            .setColor(ContextCompat.getColor(this, R.color.basic_red))
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // With notifications turned off, neither the channel is created nor anything posted.
        if (notificationManager.areNotificationsEnabled()) {
            // Creating a channel whose id already exists does not change its importance, so this
            // is harmless on repeat pushes.
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
            // Uses the same hash as the request code; for id "42" the number is 1662, and a later
            // push with that id replaces this notification.
            notificationManager.notify(
                systemNotificationId?.hashCode() ?: 0,
                notificationBuilder.build()
            )
        }
    }

    private fun needsToBeScheduled() = false

    companion object {
        private const val TAG = "CustomFirebaseMsgService"
        private const val DEFAULT_CHANNEL_ID = "roads_default_channel"
        private const val DEFAULT_CHANNEL_NAME = "Default"
    }
}
