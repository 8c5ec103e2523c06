/*
 * Draws a snackbar with an icon and the given message on a rounded, theme-colored card. The icon
 * is picked by comparing the message with the localized "done" string, so only that exact text
 * gets the check mark. Any other text, including an empty one, gets the info icon.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

@Composable
fun CustomSnackBar(message: String) {
    // The padding keeps the card 16dp from the sides of its host and 8dp above and below.
    Snackbar(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(14.dp),
        containerColor = AlifTheme.colors.basic500,
    ) {
        CompositionLocalProvider {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The "done" message gets a check mark, any other message an info icon
                val icon =
                    if (message == stringResource(R.string.done)) R.drawable.ic_check_black
                    else R.drawable.ic_info_outline
                // A null description makes accessibility services skip the icon, so the message
                // text alone carries the meaning.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null
                )
                // Leaves a fixed 16dp gap between the icon and the text.
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = message,
                    color = AlifTheme.colors.surface500,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
