/*
 * Posts a reminder notification when the alarm from ReminderManager fires, but only while the
 * stored auth token fails isNotNullOrEmpty. A counter in preferences counts deliveries. When the
 * counter reaches 1, one repeat is scheduled 20 hours later.
 */
package tj.alif.mobi.registration.utils.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.reminderPushCount
import tj.alif.mobi.core.localstorage.utils.receivers.sendReminderNotification
import tj.alif.mobi.registration.utils.managers.ReminderManager

class ReminderReceiver : BroadcastReceiver() {

    private val channelId = "reminder_receiver_id"

    private fun createNotificationsChannels(
        context: Context,
        isRamadanTime: Boolean = false,
    ) {
        // Notification channels exist only from Android O. Creating a channel with an existing id
        // does not add a second one, so repeating this call on each broadcast creates no
        // duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val userProtectionChannel =
                NotificationChannel(channelId, "reminder_receiver", NotificationManager.IMPORTANCE_HIGH)

            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(userProtectionChannel)
        }
    }

    /**
     * Goes through ReminderManager, so any alarm still pending there is replaced.
     */
    private fun sendAgainPush(context: Context) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, 20)
        ReminderManager.startAlert(context, calendar.timeInMillis)
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        if (context == null) return

        val pref = PreferenceHelper.defaultPreference(context)

        val authToken = pref.authToken

        if (authToken.isNotNullOrEmpty()) return

        pref.reminderPushCount = pref.reminderPushCount + 1

        // Taken from the current clock. Posting again with an id already in use would replace that
        // notification.
        val id = Date().time.toInt() / 1000 % Int.MAX_VALUE

        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager

        createNotificationsChannels(context)

        manager.sendReminderNotification(
            applicationContext = context,
            channelId = channelId,
            content = context.getString(R.string.trigger_push_subtitle),
            title = context.getString(R.string.trigger_push_title),
            notificationId = id
        )

        // Starting from 0, the first broadcast raises the count to 1, schedules the repeat and
        // bumps it to 2. The repeat raises it to 3, so this branch is skipped from then on.
        if (pref.reminderPushCount == 1) {
            sendAgainPush(context)
            pref.reminderPushCount = pref.reminderPushCount + 1
        }
    }

}
