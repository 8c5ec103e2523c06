/*
 * Renders a rounded error card with a fixed localized heading, the caller-supplied message and a
 * right-aligned acknowledge action. The action closes the card by navigating up through the passed
 * navigator. Everything is stacked top to bottom in one column, with fixed spacers framing the
 * content, and all colors and text styles come from the app theme.
 */
package tj.alif.mobi.remittance.presentation.dialogs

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.remittance.R

@Composable
internal fun ErrorDialog(message: String = "", navigator: DestinationsNavigator) {
    // Clip is applied before background so the theme fill is drawn inside the 16dp rounded
    // corners; swapping the two would paint square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.error),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The message is shown as given, with no line limit or truncation, so a long message makes
        // the card taller.
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )

        // End arrangement places the single action at the right edge of the card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            // Padding comes before clickable, so the 20dp end gap is not part of the tap target; a
            // tap calls navigateUp, which returns to the previous back-stack entry without
            // delivering any result.
            Text(
                text = stringResource(R.string.got_it),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 20.dp)
                    .clickable(onClick = {
                        navigator.navigateUp()
                    }),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body2,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}
