/*
 * Renders the body of an error dialog: a title, an optional description and one OK button on a
 * rounded, themed background. The only way out from this composable is the OK button, which pops
 * back through the result navigator and hands the caller a true result. The layout is a single
 * top-aligned column, so height follows the content.
 */
package tj.alif.mobi.showqr.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R

@Composable
fun ErrorDialog(
    title: String,
    description: String?,
    navigator: ResultBackNavigator<Boolean>
) {
    // The clip comes before the background so the fill is drawn inside the 12dp rounded shape.
    // With the order swapped, the corners would be painted square.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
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
            style = AlifTheme.typography.subtitle1
        )
        // When the description is null, both the text and its 10dp spacer are skipped, and the
        // button row follows the title's 20dp padding directly.
        description?.let { description ->
            Text(
                text = description,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        // A full-width box with CenterEnd alignment pushes the button to the trailing edge,
        // whatever the title width is.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The button delivers true as the navigation result. This composable has no path that
            // returns false.
            TextButton(
                onClick = {
                    navigator.navigateBack(result = true)
                },
                modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
                ) {
                Text(
                    stringResource(R.string.alif_button_ok),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.button1
                )
            }
        }
    }
}
