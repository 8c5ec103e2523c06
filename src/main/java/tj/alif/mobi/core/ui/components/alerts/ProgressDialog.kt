/*
 * Shows a modal loading dialog: a themed rounded square with a spinning indicator centered in it,
 * which the back button can optionally close.
 */
package tj.alif.mobi.core.ui.components.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ShowProgressDialog(backHandler: (() -> Unit)? = null) {
    // Back press is enabled only when backHandler is non-null and then just calls it; the dialog
    // stays until the caller stops composing it, and taps outside never close it.
    Dialog(onDismissRequest = { backHandler?.invoke() }, properties = DialogProperties(dismissOnBackPress = backHandler != null, dismissOnClickOutside = false)) {
        Box(
            modifier = Modifier
                .size(114.dp)
                .background(AlifTheme.colors.surface500, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the spinner animates with no end.
            CircularProgressIndicator(
                color = AlifTheme.colors.primary500
            )
        }
    }
}
