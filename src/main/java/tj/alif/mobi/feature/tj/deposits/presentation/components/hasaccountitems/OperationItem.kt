/*
 * Renders one tappable row for a deposit operation, with a round tinted badge holding the item's
 * icon followed by its name, and hands the tapped item back to the caller.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.data.utils.OperationItemData

/**
 * Both item.icon and item.name must be non-null, because the !! assertions below throw during
 * composition otherwise.
 */
@Composable
fun OperationItem(
    item: OperationItemData,
    onClickItem: (OperationItemData) -> Unit
) {
    // The click sits on the outer row, which wraps the padded inner row, so taps on the padding
    // also count.
    Row(
        modifier = Modifier.clickable {
            onClickItem(item)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Card(
                modifier = Modifier.size(40.dp),
                shape = RoundedCornerShape(28.dp),
                backgroundColor = AlifTheme.colors.primary400,
                elevation = 0.dp
            ) {
                // The 8dp padding leaves a 24dp square for the icon inside the badge.
                Image(
                    painter = painterResource(id = item.icon!!),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp)
                )
            }

            // With only start padding, this spacer adds a 10dp gap between the badge and the text.
            Spacer(modifier = Modifier.padding(start = 10.dp))

            Text(
                text = item.name!!,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
    }
}
