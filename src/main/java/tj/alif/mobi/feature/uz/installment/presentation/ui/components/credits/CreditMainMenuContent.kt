/*
 * Builds the popup content for the credits main menu: a rounded, bordered, raised card with a
 * column of ContextMenuItem rows. The one row shown uses the "all applies" text and a green
 * document icon, and it calls onAllClick when tapped.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun CreditMainPopupMenuContent(
    onAllClick: () -> Unit,
    onHistoryClick: () -> Unit
) = Card(
    shape = RoundedCornerShape(12.dp),
    backgroundColor = AlifTheme.colors.surface500,
    border = BorderStroke(
        1.dp,
        AlifTheme.colors.surface300
    ),
    elevation = 4.dp
) {
    // wrapContentWidth makes the column as wide as its items, which is the fixed 250 dp set in
    // ContextMenuItem.
    Column(modifier = Modifier.wrapContentWidth()) {
        // No isEnable or color arguments are passed, so the item uses the defaults: it is enabled
        // and uses the basic500 color for both icon and text.
        ContextMenuItem(
            text = stringResource(R.string.nasia_all_applies),
            icon = R.drawable.ic_doc_green,
            onClick = onAllClick
        )
    }
}
