package com.torvozo.common.component.notify

import Z.A_2
import Z.F_2
import Z.P_2
import Z.T_2
import Z.U_2
import app.notify.AlarmScheduler
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import androidx.core.app.NotificationCompat
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationReceive : BroadcastReceiver() {

    @Inject
    lateinit var notificationCenter: AlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        val manager = U_2(context)

        val notifySettings = notificationCenter

        val builder = F_2(context, "NOTIFICATION_SERVICE_CHANNEL")
        builder.p.icon = R.drawable.ic_wave_star_37629
        builder.f = F_2.b(notifySettings.getNameUser())

        // Each of the four messages is equally likely, since the range is inclusive; when still
        // needs else because Int is not exhaustive.
        val r = (1..4).random()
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

        builder.e = F_2.b(msgBody)

        val bigStyle = A_2(1)
        bigStyle.c = F_2.b(notifySettings.getNameUser())
        builder.d(bigStyle)
        builder.i = NotificationCompat.PRIORITY_DEFAULT
        val switchIntent = Intent(centerContext, SplashJoinActivity::class.java)

        val pendingIntent: PendingIntent? =
            TaskStackBuilder.create(centerContext).run {
                // The parent stack gives the splash screen normal back navigation when opened from
                // the notification.
                addNextIntentWithParentStack(switchIntent)
                // Request code 0 means every notification reuses one PendingIntent, with its
                // extras replaced; FLAG_IMMUTABLE is required from Android 12.
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        builder.g = pendingIntent
        builder.c()

        ///Create Channel for notify
        val channel = NotificationChannel(
            "NOTIFICATION_SERVICE_CHANNEL",
            context.getString(R.string.service_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating an existing channel again does not reset importance the user has changed.
        notificationManager.createNotificationChannel(channel)
        // Must match the created channel ID, or the notification is not shown on Android 8 and
        // later.
        builder.n = "NOTIFICATION_SERVICE_CHANNEL"

        val notification: Notification = builder.a()
        val extras: BaseBundle? = NotificationCompat.getExtras(notification)
        // Notifications that request the side channel are handed to the side channel manager
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            val task = P_2(context.packageName, notification)
            // The lock ensures U_2.g is created only once when receivers run concurrently.
            synchronized(U_2.f) {
                if (U_2.g == null) {
                    U_2.g = T_2(context.applicationContext)
                }
                U_2.g.b.obtainMessage(0, task).sendToTarget()
            }
            manager.b.cancel(null, 1)
        } else {
            // The fixed ID 1 means each new notification replaces the previous one.
            manager.b.notify(null, 1, notification)
        }

        notificationCenter.onNotificationShown()
    }
}
