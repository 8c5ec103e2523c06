package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun showPinDialogAfterLogin(
    isLoggedIn: Boolean,
    pinDialogIsDialogDismissed: MutableState<Boolean>,
) {
    // When logged out, nothing changes and the flag keeps its previous value.
    if (isLoggedIn) {
        // Short pause before marking the PIN dialog as dismissed.
        delay(600L)
        // Never reached if the coroutine is cancelled during the delay.
        pinDialogIsDialogDismissed.value = true
    }
}
