/*
 * Renders a modal Compose dialog with a title, an optional description and one right-aligned text
 * button. The button, a back press and a tap outside all end up in the same onDismissRequest
 * callback, so the caller decides whether to stop showing the dialog. The dialog type changes only
 * the corner radius and the title style.
 */
package tj.alif.mobi.core.ui.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import tj.alif.mobi.core.model.dialogs.DialogTypes
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InfoDialog(
    title: String,
    description: String?,
    confirmBtnText: String,
    dialogType: DialogTypes = DialogTypes.DEFAULT,
    onDismissRequest: () -> Unit,
) {
    // DEFAULT gives 10.dp corners and a subtitle1 title; every other DialogTypes value gets 28.dp
    // and display4, so any added enum value takes the larger look.
    val cornerRadius = if (dialogType == DialogTypes.DEFAULT) 10.dp else 28.dp
    val titleStyle = if (dialogType == DialogTypes.DEFAULT) AlifTheme.typography.subtitle1 else AlifTheme.typography.display4

    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Clipping comes before the background so the color is painted inside the rounded shape;
        // in the opposite order the corners would be filled square.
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

            // With a null description neither the text nor the 10.dp spacer is added, so the
            // button follows the title's 20.dp padding directly.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                Spacer(Modifier.height(10.dp))
            }

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Confirming only calls onDismissRequest, so callers cannot tell it apart from a
                // back press or an outside tap.
                TextButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.padding(end = 16.dp, bottom = 16.dp)
                ) {
                    Text(
                        text = confirmBtnText,
                        modifier = Modifier.wrapContentWidth(),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }
        }
    }
}
