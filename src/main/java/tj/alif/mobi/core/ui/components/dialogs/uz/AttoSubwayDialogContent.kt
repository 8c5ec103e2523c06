/*
 * Lays out the dialog body as a rounded column on the theme background. It only draws and forwards
 * taps: whatever happens after either button is left to onDismiss and onConfirm.
 */
package tj.alif.mobi.core.ui.components.dialogs.uz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/** The subway QR's question: a title, its explanation, and a cancel and a confirm button (in the order given). */
@Composable
fun AttoSubwayDialogContent(
    title: String,
    subTitle: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Clipping before the background paints the background inside the 28 dp rounded shape, so its
    // square corners never show.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(28.dp))
            .background(AlifTheme.colors.background)
    ) {
        // The title has 20 dp on every side, which also keeps the explanation 20 dp below it.
        Text(text = title, modifier = Modifier.padding(20.dp).fillMaxWidth(), color = AlifTheme.colors.basic500, style = AlifTheme.typography.display4)
        // Only horizontal padding here, so the explanation sits right under the title's bottom
        // padding.
        Text(text = subTitle, modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(), color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2)
        // Arrangement.End pushes both buttons to the end edge, cancel first and then yes, with 8
        // dp around the row.
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
            // The cancel label comes from R.string.cancel and calls onDismiss.
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel), color = AlifTheme.colors.primary500, style = AlifTheme.typography.subtitle2)
            }
            // The confirm label comes from R.string.yes and calls onConfirm.
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.yes), color = AlifTheme.colors.primary500, style = AlifTheme.typography.subtitle2)
            }
        }
    }
}
