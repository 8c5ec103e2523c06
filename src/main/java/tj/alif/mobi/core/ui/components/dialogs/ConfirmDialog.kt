/*
 * Shows a modal confirmation dialog as a rounded, themed card with a title, a description and a
 * right-aligned row of cancel and confirm text buttons. The dialog stays up only while the caller
 * keeps composing it, so onDismissRequest must hide it. Back presses, outside taps, cancel and
 * confirm all end in onDismissRequest, and confirm calls onConfirmClick first.
 */
package tj.alif.mobi.core.ui.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Text parameters default to empty strings, so callers that omit the button labels get buttons
 * with no text; both button colors default to the theme's primary500.
 */
@Composable
fun ConfirmDialog(
    title: String,
    description: String = "",
    confirmBtnText: String = "",
    cancelBtnText: String = "",
    confirmBtnColor: Color = AlifTheme.colors.primary500,
    cancelBtnColor: Color = AlifTheme.colors.primary500,
    radius: Dp = 28.dp,
    onConfirmClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // Clip comes before background so the fill is painted inside the rounded shape; in the
        // reverse order the corners would stay square.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(radius))
                .background(AlifTheme.colors.background)
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.display4
            )
            // The description has only side padding; its top gap comes from the title's 20dp
            // padding and its bottom gap from the 10dp spacer.
            Text(
                text = description,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Arrangement.End packs both buttons to the right, and cancel is declared first, so
            // confirm sits rightmost.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel reuses onDismissRequest, so the caller cannot tell it apart from a back
                // press or outside tap.
                TextButton(
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 16.dp)
                ) {
                    Text(
                        text = cancelBtnText,
                        modifier = Modifier.wrapContentWidth(),
                        color = cancelBtnColor,
                        style = AlifTheme.typography.subtitle2
                    )
                }
                // onConfirmClick runs before onDismissRequest, so any state that dismissal resets
                // is still unchanged during the confirm action.
                TextButton(
                    onClick = {
                        // Confirming also closes the dialog
                        onConfirmClick()
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 16.dp)
                ) {
                    Text(
                        text = confirmBtnText,
                        modifier = Modifier.wrapContentWidth(),
                        color = confirmBtnColor,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }
        }
    }
}
