/*
 * Renders one row of an action list from a TransactionActionData, showing its icon and localised
 * title, and reports a tap by handing that same action back to the caller. The row fills the
 * available width with a theme background, so the whole row is the touch target.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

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

/**
 * action.icon and action.title are used as drawable and string resource ids, so both must be valid
 * ids.
 */
@Composable
internal fun TransactionActionListItem(
    action: TransactionActionData,
    onClickAction: (action: TransactionActionData) -> Unit
) {
    // The click lambda captures this row's action, so the shared onClickAction receives the right
    // item without the caller tracking positions.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(AlifTheme.colors.background)
            .clickable { onClickAction(action) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied before size, so the 24 dp icon occupies a 56 by 44 dp box (16 + 24 +
        // 16 wide, 10 + 24 + 10 high), which keeps the row at least 44 dp tall.
        Image(
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp).size(24.dp),
            painter = painterResource(action.icon),
            contentDescription = "favIcon",
            colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
        )

        // The title has no end padding, so long text runs up to the row's right edge.
        Text(
            text = stringResource(action.title),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
