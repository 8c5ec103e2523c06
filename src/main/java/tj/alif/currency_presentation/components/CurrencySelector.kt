/*
 * Draws a tappable currency chip: a flag image, the currency code and an arrow. Tapping anywhere
 * in the row calls openSubSection with the opposite of isOpened. The caller holds the open state
 * and must pass the new value back before the arrow flips.
 */
package tj.alif.currency_presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.currency.currency_presentation.R

@Composable
fun CurrencySelector(
    flag: String = "",
    currencyCode: String = "tjs",
    isOpened: Boolean = false,
    openSubSection: (Boolean) -> Unit
) {
    val modifier: Modifier = Modifier.wrapContentSize()
    // The row has no ripple because indication is null. The click lambda is remembered with
    // openSubSection and isOpened as keys, so it is rebuilt whenever either changes and always
    // sends the negation of the current isOpened.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(openSubSection, isOpened){{ openSubSection(!isOpened) }}
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag string is handed to Coil as the image model and drawn in a fixed 22×15 dp box,
        // so the layout does not shift while the image loads.
        AsyncImage(
            model = flag,
            contentDescription = null,
            modifier = Modifier
                .width(22.dp)
                .height(15.dp)
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        // The code is uppercased for display, so the default "tjs" shows as "TJS".
        Text(
            text = currencyCode.uppercase(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        // The arrow points down while the section is closed and up once isOpened is true.
        if (!isOpened) {
            Icon(
                painter = painterResource(id = R.drawable.ic_drop_down),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                tint = AlifTheme.colors.basic200
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_drop_up),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                tint = AlifTheme.colors.basic200
            )
        }
    }
}
