/*
 * Shows a spinner in a dialog that back press and outside taps cannot close; it goes away only
 * when the caller stops composing it, which is also why onDismissRequest is left empty.
 */
package tj.alif.mobi.core.ui.components.dialogs

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tj.alif.mobi.core.ui.theme.AlifTheme

@Preview
@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        CircularProgressIndicator(
            color = AlifTheme.colors.primary500
        )
    }
}
