/*
 * Renders the body of an error dialog: a fixed error title, a message from the caller, and a
 * single "got it" action that closes the dialog through the navigator. A Column stacks these
 * parts, and fixed spacers set the vertical gaps between them. The message defaults to an empty
 * string, so the dialog still lays out its title and button when no text is passed.
 */
package tj.alif.mobi.myhome.presentation.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

@Composable
internal fun MyHomeErrorDialog(
    message: String = "",
    navigator: DestinationsNavigator
) {
    // The order of the modifiers matters here: clip comes before background, so the background
    // fill follows the 16dp rounded corners instead of drawing a square behind them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.error),
            style = AlifTheme.typography.subtitle1,
            color = AlifTheme.colors.basic500
        )

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = message,
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Horizontal arrangement End pushes the single action text to the right edge of the
        // full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Because padding comes before clickable, the 20dp end gap sits outside the touch
            // area. The remember call keyed on navigator keeps the same lambda across
            // recompositions, and navigateUp pops the dialog destination off the stack.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 20.dp)
                    .clickable(
                        onClick = remember(navigator) { { navigator.navigateUp() } }
                    ),
                text = stringResource(id = R.string.got_it),
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.primary500,
            )
        }
        // The bottom 20dp spacer mirrors the top one, so the content is framed evenly inside the
        // rounded shape.
        Spacer(modifier = Modifier.height(20.dp))

    }
}
