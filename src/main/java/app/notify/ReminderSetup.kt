package app.notify

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import com.App
import com.bumptech.glide.c_2
import startup.InitTask

/**
 * Sets the reminder alarm from the remote-config hour, minute, content and interval once the
 * config has answered, then reports the start-up step done.
 */
class ReminderSetup(private val app: App) : () -> Unit {
    override fun invoke() {
        app.run {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // canScheduleExactAlarms exists only from API 31. Earlier versions are treated as
            // always allowed.
            val canSchedule = if (Build.VERSION.SDK_INT >= 31) alarmManager.canScheduleExactAlarms() else true
            if (canSchedule) {
                with(notificationCenter) {
                    val editor = prefs.edit()
                    editor.putInt("alarmHour", c_2.a)
                    editor.putInt("alarmMinute", c_2.b)
                    editor.apply()
                    prefs.edit().putInt("notificationContent", c_2.c).apply()
                    prefs.edit().putInt("notificationTime", c_2.d).apply()
                    scheduleAlarm()
                }
            }
            // Runs whether or not the alarm was scheduled, so the ALARM startup task is always
            // marked done.
            onTaskDone(InitTask.ALARM)
        }
    }
}
