/*
 * Passes each broadcast with the balance-update action to one listener held in the companion
 * object, so every receiver instance notifies whichever listener was set last.
 */
package tj.alif.mobi.home.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class UpdateBalanceReceiver : BroadcastReceiver() {

    companion object {
        /**
         * This is a static reference; pass null to setListener to detach it.
         */
        private var listener: UpdateBalanceListener? = null

        fun setListener(listener: UpdateBalanceListener?) {
            UpdateBalanceReceiver.listener = listener
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "tj.alif.mobi.services.UPDATE_BALANCE") {
            listener?.messageReceived()
        }
    }

    interface UpdateBalanceListener {
        fun messageReceived()
    }
}
