/*
 * Schedules and cancels alarm-clock broadcasts to AlarmReceiver for a time of day given as
 * "HH:mm". start puts the time and names into intent extras and wraps the intent in a
 * PendingIntent keyed by reminderId. It then registers it with setAlarmClock. stop rebuilds a
 * PendingIntent with the same id and flags and cancels it. Calling start again with the same id
 * replaces the earlier alarm.
 */
package tj.alif.mobi.core.localstorage.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import java.util.Calendar
import java.util.Locale

import tj.alif.mobi.core.localstorage.utils.receivers.AlarmReceiver

@SuppressLint("UnspecifiedImmutableFlag")
class RemindersManager(private val context: Context) {

    private val REMINDER_NOTIFICATION_REQUEST_CODE = 123
    /**
     * From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used there,
     * and older versions use FLAG_ONE_SHOT.
     */
    private val flags: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT

    fun start(
        reminderTime: String = "", reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE,
        differenceDay: Int = 0, isRamadanTime: Boolean = false, timeName: String = ""
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // "05:30" gives hour 5 and minute 30. The default empty time fails toInt and throws.
        val (hour, minute) = reminderTime.split(":").map { it.toInt() }

        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)

        intent.putExtra("isRamadanTime", isRamadanTime)
        intent.putExtra("ramadanTime", reminderTime)
        intent.putExtra("timeName", timeName)


        if (isRamadanTime)
            intent.putExtra("isRamadanTime", isRamadanTime)
                else{
                    intent.putExtra("prayTime", reminderTime)
                    intent.putExtra("prayTimeName", timeName)

        }

        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            reminderId,
            intent,
             0 or flags,
        )

        // Uses today's date at the given time and then shifts it by differenceDay. A time already
        // past is not moved forward.
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault()).apply {
            this[Calendar.HOUR_OF_DAY] = hour
            this[Calendar.MINUTE] = minute
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
            add(Calendar.DAY_OF_MONTH, differenceDay)
        }

        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(
                calendar.timeInMillis, pendingIntent
            ), pendingIntent
        )
    }

    fun stop(reminderId: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // PendingIntent matching ignores extras, so the same receiver and request code are enough
        // to find the alarm.
        alarmManager.cancel(PendingIntent.getBroadcast(context, reminderId, intent, flags))
    }
}
