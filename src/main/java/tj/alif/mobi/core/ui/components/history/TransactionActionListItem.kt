/*
 * Draws one tappable action row: a 24dp icon tinted in the theme's primary colour, followed by a
 * title. The icon and title both come from resource ids in the action data. A tap anywhere on the
 * full-width row calls the supplied callback.
 */
package tj.alif.mobi.core.ui.components.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.history.TransactionActionData
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TransactionActionListItem(action: TransactionActionData, onClickAction: () -> Unit) {
    // clickable comes after background, so the whole filled row is the touch target, not just the
    // icon or text. The press feedback is drawn over the fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background)
            .clickable(onClick = onClickAction),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint recolours the drawable whatever colours it has itself, so every action icon
        // shows in primary500.
        val colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
        // The 16dp end padding on the icon is the only gap before the title, because the text has
        // no padding of its own.
        Image(
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, bottom = 10.dp, end = 16.dp)
                .size(24.dp),
            painter = painterResource(action.icon),
            contentDescription = "favIcon",
            colorFilter = colorFilter
        )
        Text(text = stringResource(action.title),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3)
    }
}
