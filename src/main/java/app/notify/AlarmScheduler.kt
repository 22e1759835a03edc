/*
 * Schedules a single wake-up alarm that broadcasts to NotificationReceive a stored number of days
 * ahead, at a stored hour and minute, and picks a random reminder message. scheduleAlarm reads the
 * day offset, hour and minute from the preferences, writes the target time into the calendar field
 * and passes it to AlarmManager. The calendar field is kept between calls and overwritten on each
 * call.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.storage.AppPreferences
import com.pelvivik.alldocument.pdfreader.R
import com.bumptech.glide.AppHelpers
import com.torvozo.common.component.notify.NotificationReceive
import java.util.Calendar
import kotlin.random.Random

class AlarmScheduler(val context: Context, appPreferences: AppPreferences) {
    private val calendar = Calendar.getInstance()
    val prefs = appPreferences.preferences

    /**
     * Each of the four values from nextInt(1, 5) maps to one string resource.
     */
    fun randomMessage(): String {
        // Generate a random number between 1 and 4
        val randomNumber = Random.nextInt(1, 5)

        return when (randomNumber) {
            1 -> context.getString(R.string.get_notified_two_times_daily)
            2 -> context.getString(R.string.get_notified_daily)
            3 -> context.getString(R.string.get_notified_two_time_weekly)
            4 -> context.getString(R.string.get_notified_monthly)
            else -> context.getString(R.string.get_notified_two_times_daily)
        }
    }


    fun scheduleAlarm() {
        val intent = Intent(context, NotificationReceive::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so
        // each new alarm replaces the previous one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        try {
            val days = prefs!!.getInt("notificationTime", AppHelpers.reminderDays)

            val today = Calendar.getInstance()
            val maxDays = today.getActualMaximum(Calendar.DAY_OF_YEAR)
            // For example, day 360 of a 365-day year plus 7 gives 367, which is above maxDays, so
            // the year moves to the next one and the day becomes 2.
            var nextDayOfYear = today.get(Calendar.DAY_OF_YEAR) + days
            calendar[Calendar.YEAR] = today.get(Calendar.YEAR)
            if (nextDayOfYear > maxDays) {
                calendar[Calendar.YEAR] = today.get(Calendar.YEAR) + 1
                nextDayOfYear -= maxDays
            }
            calendar[Calendar.DAY_OF_YEAR] = nextDayOfYear

            val hour = prefs!!.getInt("alarmHour", AppHelpers.reminderHour)
            val minute = prefs!!.getInt("alarmMinute", AppHelpers.reminderMinute)
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // Nếu chọn giờ trong quá khứ => tăng ngày lên 1
            if (calendar.timeInMillis < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            Log.d("NotificationCenter", "setCalendarToAlarmTime: " + calendar.time)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }
}
