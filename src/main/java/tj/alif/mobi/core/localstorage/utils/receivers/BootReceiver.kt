/*
 * Receives a broadcast and passes it to the generated Hilt base, which injects a RemindersManager.
 * onReceive performs nothing beyond that call.
 */
package tj.alif.mobi.core.localstorage.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import tj.alif.mobi.core.localstorage.utils.RemindersManager

@AndroidEntryPoint(BroadcastReceiver::class)
class BootReceiver: Hilt_BootReceiver() {

    @Inject lateinit var remindersManager: RemindersManager

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
