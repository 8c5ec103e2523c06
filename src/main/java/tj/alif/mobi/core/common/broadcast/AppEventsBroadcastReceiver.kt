/*
 * Reports an app-deletion event to Adjust when a full package removal broadcast arrives, but only
 * on Android versions below O. On O and later the receiver does nothing. A null context or intent
 * is ignored, and any exception thrown while tracking is printed rather than rethrown.
 */
package tj.alif.mobi.core.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import tj.alif.mobi.core.common.AdjustEventTrackerHelper

class AppEventsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && context != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    if (intent.action == Intent.ACTION_PACKAGE_FULLY_REMOVED) {
                        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.DELETE_APP)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
