/*
 * Open broadcast receiver that ignores every broadcast unless a subclass overrides onReceive.
 */
package tj.alif.mobi.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class GlobalActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) { }
}
