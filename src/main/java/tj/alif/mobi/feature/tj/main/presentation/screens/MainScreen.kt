/*
 * Lets a composable react when the PIN screen is dismissed: a broadcast receiver lives exactly as
 * long as the composition and flips a remembered flag.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

@Composable
fun HandlePinDialogDismissed(doAction: (Boolean) -> Unit) {
    val context = LocalContext.current
    // Starts false and, once set, stays true for the life of this composition.
    var isDialogDismissed by remember { mutableStateOf(false) }

    // Listens for the PIN screen dismissal broadcast while in composition
    DisposableEffect(Unit) {
        val filter = IntentFilter("tj.alif.mobi.services.PIN_SCREEN_DISMISSED")
        val popupReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                isDialogDismissed = true
                doAction(isDialogDismissed)
            }
        }

        // The exported flag exists only from Android 13; not-exported limits delivery to this
        // app's own broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(popupReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(popupReceiver, filter)
        }

        onDispose {
            context.unregisterReceiver(popupReceiver)
        }
    }

    // Runs on every composition, not only on change: false until dismissal, then true on each
    // recomposition, besides the receiver's direct call.
    doAction(isDialogDismissed)
}
