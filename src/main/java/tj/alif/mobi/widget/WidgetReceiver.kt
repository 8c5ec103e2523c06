/*
 * Receives the widget button broadcasts, and for any of the four known actions it opens
 * HomeActivity and passes the action both as an intent extra and in default preferences. Other
 * actions and null intents are ignored.
 */
package tj.alif.mobi.widget

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.action
import tj.alif.mobi.home.HomeActivity

class WidgetReceiver : BroadcastReceiver() {
    private lateinit var defaultPrefs: SharedPreferences

    private fun openApplication(action:String?) {
        val context = AlifMobiApplication.applicationContext()
        // The preference is written before the launch, so the action can be read from preferences
        // as well as from the extra.
        defaultPrefs = PreferenceHelper.defaultPreference(context)
        defaultPrefs.action = action
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // NEW_TASK is required because the launch does not come from an activity; NO_ANIMATION
        // suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("action",action)
        intent.component = ComponentName(context.packageName, HomeActivity::class.java.name)
        val mainActivity = AlifMobiApplication.instance!!
        mainActivity.startActivity(intent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (action == AlifMobiWidget.ACTION_PAYMENT_CLICK) openApplication(action)
            else  if (action == AlifMobiWidget.ACTION_TRANSFER_CLICK) openApplication(action)
            else  if (action == AlifMobiWidget.ACTION_QR_PAYMENT_CLICK) openApplication(action)
            else  if (action == AlifMobiWidget.ACTION_APP_CLICK) openApplication(action)
        }
    }
}
