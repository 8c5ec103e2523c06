/*
 * Shows a short success snackbar only when a message response exists and its code is 200; a null
 * response or any other code shows nothing.
 */
package tj.alif.mobi.history.compose

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.SendMessageState

internal suspend fun showSendMessageSuccessSnackbar(
    sendMessageState: SendMessageState,
    snackbarHostState: SnackbarHostState,
    sendMessageSuccessText: String,
) {
    if (sendMessageState.messageResponse != null){
        sendMessageState.messageResponse!!.let {
            if (it.code == 200){
                // Suspends until the snackbar is dismissed or its short duration ends.
                snackbarHostState.showSnackbar(
                    sendMessageSuccessText,
                    duration = SnackbarDuration.Short
                )
            }
        }
    }
}
