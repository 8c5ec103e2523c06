/*
 * Shows a modal loading spinner while the caller's showDialog flag is true; dismissing the dialog
 * writes false back into that same flag.
 */
package tj.alif.mobi.core.ui.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ProgressDialog(
    showDialog: MutableState<Boolean>,
    backGroundColor: Color = AlifTheme.colors.background,
    circularModifier: Modifier = Modifier,
    circleColor: Color = AlifTheme.colors.primary500,
) {
    // Because the flag is read here, setting it to false from either side removes the dialog on
    // the next recomposition.
    if (showDialog.value) {
        // Back press and outside taps both only clear the shared flag.
        Dialog(
            onDismissRequest = { showDialog.value = false },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
        ) {
            // This box is a fixed 100 dp square; circularModifier reaches only the spinner, not
            // this box.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(backGroundColor, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = circularModifier,
                    color = circleColor
                )
            }
        }
    }
}
