/*
 * Draws the body of an informational dialog: a rounded, theme-colored column holding a title, a
 * description and one text button on the trailing side. The button runs the caller's confirm
 * action and then its dismiss action, so a caller does not need to close the dialog inside
 * onConfirm.
 */
package tj.alif.mobi.core.ui.components.dialogs.uz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The corner radius and both text styles fall back to theme values, and onDismiss is reached only
 * through the button.
 */
@Composable
fun InfoDialogContent(
    title: String,
    description: String,
    btnText: String,
    cornerRadius: Dp = 28.dp,
    titleStyle: TextStyle = AlifTheme.typography.display4,
    descStyle: TextStyle = AlifTheme.typography.body2,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Clip is applied before background so the fill is cut to the rounded shape; reversing the two
    // would paint square corners outside the curve.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = titleStyle
        )

        // With zero top padding the description sits right under the title's 20dp bottom padding,
        // and its 20dp sides keep it aligned with the title.
        Text(
            text = description,
            modifier = Modifier
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = descStyle
        )

        Spacer(modifier = Modifier.height(10.dp))

        // A full-width box with CenterEnd alignment pushes the button to the trailing edge, even
        // though the column aligns its children to Start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // onConfirm runs before onDismiss, so confirm logic runs while the dialog is still
            // shown; if onConfirm throws, onDismiss is skipped.
            TextButton(
                onClick = {
                    onConfirm()
                    onDismiss()
                },
                modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
            ) {
                Text(
                    text = btnText,
                    modifier = Modifier.wrapContentWidth(),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.subtitle2
                )
            }
        }

    }
}
