/*
 * Shows a text dialog built from a MessageWithActionDialogState, with its own shown flag keyed on
 * that state.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.alert.AlifAlert

// The message dialog that CardDetailsRoute shows for a failed details load, written from that call.
enum class AlertType { MESSAGE }

data class AlertConfig(val alertType: AlertType, val message: String)

data class MessageWithActionDialogState(val alertConfig: AlertConfig)

/**
 * Returns the string unchanged.
 */
fun String.toMessageText(): String = this

/** Shows the state's message until it is dismissed. */
@Composable
fun AlifAlert.showMessageWithActionDialog(dialogState: MessageWithActionDialogState) {
    // Keyed on the state, so a state that is not equal to the last one opens the dialog again.
    // Because both classes are data classes, an equal type and message keep the dialog dismissed.
    var shown by remember(dialogState) { mutableStateOf(true) }
    // Both the dismissal and the OK button only hide the dialog.
    if (shown) AlertDialog(
        onDismissRequest = { shown = false },
        confirmButton = { TextButton(onClick = { shown = false }) { Text(stringResource(android.R.string.ok)) } },
        text = { Text(dialogState.alertConfig.message) }
    )
}
