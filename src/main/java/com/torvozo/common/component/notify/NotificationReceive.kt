/*
 * Handles an alarm broadcast by posting a notification whose text comes from the injected
 * AlarmScheduler and whose title is one of four random strings. Tapping the notification opens
 * SplashJoinActivity through a task stack. The channel is created before posting, and the
 * scheduler is then asked to set the next alarm, so every delivery schedules the one after it.
 */
package com.torvozo.common.component.notify

import app.notify.AlarmScheduler
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pelvivik.alldocument.pdfreader.R
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationReceive : Hilt_NotificationReceive() {

    @Inject
    lateinit var notificationCenter: AlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // Fills notificationCenter (Hilt's base injects on the first broadcast).
        super.onReceive(context, intent)
        val manager = NotificationManagerCompat.from(context)

        val notifySettings = notificationCenter

        val builder = NotificationCompat.Builder(context, "NOTIFICATION_SERVICE_CHANNEL")
        builder.setSmallIcon(R.drawable.ic_wave_star_37629)
        val message = notifySettings.randomMessage()
        builder.setContentText(message)

        // random() on 1..4 includes both ends; the else branch exists only because a when used as
        // a value must be exhaustive.
        val r = (1..4).random()
        // Titles and the tap intent use the scheduler's context, not the receiver's context.
        val centerContext = notifySettings.context
        val msgBody = when (r) {
            1 -> {
                centerContext.getString(R.string.listen_w)
            }
            2 -> {
                centerContext.getString(R.string.did_u_listen)
            }
            3 -> {
                centerContext.getString(R.string.come_to_wi)
            }
            4-> {
                centerContext.getString(R.string.im_waiting)
            }
            else -> {
                centerContext.getString(R.string.listen_w)
            }
        }

        builder.setContentTitle(msgBody)

        val bigStyle = NotificationCompat.BigTextStyle()
        // The collapsed view shows the content text, and the expanded view shows the same message
        // in full.
        bigStyle.bigText(message)
        builder.setStyle(bigStyle)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val switchIntent = Intent(centerContext, SplashJoinActivity::class.java)

        val pendingIntent: PendingIntent? =
            TaskStackBuilder.create(centerContext).run {
                addNextIntentWithParentStack(switchIntent)
                // FLAG_IMMUTABLE is mandatory on Android 12 and later; FLAG_UPDATE_CURRENT
                // refreshes any existing pending intent with request code 0.
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)

        ///Create Channel for notify
        val channel = NotificationChannel(
            "NOTIFICATION_SERVICE_CHANNEL",
            context.getString(R.string.service_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose ID already exists does not change its importance, so this call
        // is cheap to repeat on every broadcast.
        notificationManager.createNotificationChannel(channel)
        builder.setChannelId("NOTIFICATION_SERVICE_CHANNEL")

        val notification: Notification = builder.build()
        // The fixed ID 1 means each new notification replaces the previous one. Notifications
        // that request the side channel are handed to the side channel manager by notify.
        manager.notify(1, notification)

        // Runs after posting, so each broadcast arms the next one.
        notificationCenter.scheduleAlarm()
    }
}
