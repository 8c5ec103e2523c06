/*
 * Shows a success message in a dialog and signals the caller through onDismiss after a fixed
 * delay; the dialog stays up until the caller stops composing it.
 */
package tj.alif.mobi.core.ui.components.dialogs

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SuccessDialog(
    @StringRes title: Int,
    onDismiss: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Back press and outside taps reach an empty onDismissRequest, so they do not close the
    // dialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        AddFavoriteSuccessDialogContent(title)
    }
    // Started once when this function enters the composition; onDismiss is called 1,000 ms later.
    LaunchedEffect(Unit) {
        delay(1_000)
        onDismiss()
    }
}
