/*
 * Turns an incoming push message's notification body into a local notification that opens
 * TitleActivity when tapped. Messages without a notification payload or body are ignored.
 */
package com.jalrera.onenightwerewolf.model

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.TitleActivity

class MyFirebaseMessagingService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.body?.let { sendNotification(it) }
    }

    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, TitleActivity::class.java)
        // If TitleActivity is already in the task, the activities above it are finished instead of
        // a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification.
        // Recent Android versions require either FLAG_MUTABLE or FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.ONE_NIGHT_WEREWOLF))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel id must match the builder's "channel"; creating a channel that already
        // exists does not add a second one.
        notificationManager.createNotificationChannel(NotificationChannel("channel", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT))
        // A fixed id of 0 makes each new message replace the previous notification.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
