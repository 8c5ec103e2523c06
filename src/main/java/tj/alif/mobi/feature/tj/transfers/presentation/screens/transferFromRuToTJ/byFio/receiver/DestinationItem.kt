/*
 * Draws one row of a lazy list of Destination items, found by index, as a rounded full-width bar.
 * The row is highlighted and shows a check icon when the item is selected. Tapping the row passes
 * that item to itemSelected. The row changes no state itself, so its highlight follows only the
 * isSelected values the caller supplies.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.payment.Destination
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.R

@Composable
fun LazyItemScope.DestinationItem(
    index: Int,
    items: List<Destination>,
    itemSelected: (Destination) -> Unit,
) {
    // index must lie within items, or this throws; the click lambda captures this exact
    // Destination.
    val item = items[index]
    val backgroundColor =
        if (item.isSelected) AlifTheme.colors.primary400 else AlifTheme.colors.surface500
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .clickable(
                onClick = { itemSelected(item) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.destinationName,
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3,
        )
        if (item.isSelected) {
            // The weighted spacer takes the leftover width and pushes the check icon to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_checked_circle),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }

}
