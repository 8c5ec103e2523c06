/*
 * Builds the body of an installment popup menu: a rounded, bordered, elevated card that holds a
 * vertical list of context-menu entries. The caller supplies the click callbacks, and each entry
 * passes its click straight to its callback, so the menu holds no state of its own.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.menu.ContextMenuItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InstallmentPopupMenuContent(
    onAllClick: () -> Unit, onHistoryClick: () -> Unit,
    onRefundClick: () -> Unit = {},
    onPenaltyClick: () -> Unit = {},
    isPenaltyEnable: Boolean = false
) {
    // The card's colors come from AlifTheme, so the menu follows the active palette.
    Card(
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.surface500,
        border = BorderStroke(1.dp, color = AlifTheme.colors.surface300),
        elevation = 4.dp,
    ) {
        // wrapContentWidth lets the card size itself to its widest entry.
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first entry is wired to onAllClick.
            ContextMenuItem(
                title = stringResource(id = R.string.nasia_all_applies),
                icon = R.drawable.ic_folder,
                onClick = onAllClick
            )

            // The second entry is wired to onHistoryClick.
            ContextMenuItem(
                title = stringResource(id = R.string.nasia_history),
                icon = R.drawable.text_tray,
                onClick = onHistoryClick
            )
        }
    }
}
