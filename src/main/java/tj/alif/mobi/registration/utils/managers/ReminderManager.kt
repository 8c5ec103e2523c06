/*
 * Schedules and cancels one reminder alarm whose broadcast goes to ReminderReceiver.
 */
package tj.alif.mobi.registration.utils.managers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import tj.alif.mobi.registration.utils.receivers.ReminderReceiver

object ReminderManager {

    /**
     * Both methods build the PendingIntent from this code and the same intent. That makes
     * stopAlert cancel what startAlert set, and a second startAlert replace the earlier alarm.
     */
    private const val REQUEST_CODE = 2

    fun startAlert(context: Context, time: Long) {
        val i = Intent(context, ReminderReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, i, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // canScheduleExactAlarms exists only from Android S, which is why the version check comes
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            // Exact alarms are not allowed; nothing is scheduled.
        } else {
            // time is an absolute wall-clock time in milliseconds.
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(time, pendingIntent), pendingIntent)
        }
    }

    fun stopAlert(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ReminderReceiver::class.java)
        alarmManager.cancel(PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    }
}
