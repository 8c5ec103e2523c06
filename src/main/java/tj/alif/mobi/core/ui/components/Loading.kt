/*
 * Shows waiting and failure states: an inline centered spinner, a blocking spinner dialog, and a
 * padded, centered error text, each using AlifTheme colors unless the caller passes another.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ShowLoading(
    color: Color = AlifTheme.colors.primary500
) {
    // Fills the parent, so the spinner is centered in whatever space the caller gives it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator(color = color)
    }
}

@Composable
fun ShowScreenLoader(
    color: Color = AlifTheme.colors.primary500
) {
    // Back press and outside taps are disabled and the dismiss handler is empty, so the dialog
    // stays up until the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(color = color)
        }
    }
}

@Composable
fun ShowError(message: String, color: Color = AlifTheme.colors.basic500) {
    // The 20 dp padding keeps long messages away from the edges of the space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            color = color,
            style = AlifTheme.typography.body1
        )
    }
}
