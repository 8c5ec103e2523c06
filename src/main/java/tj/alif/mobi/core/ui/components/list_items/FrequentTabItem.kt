/*
 * Renders one rounded, tappable tab chip with an icon and a title, colored by the caller-supplied
 * `selected` flag. A tap reports only the tab's `index` through `clicked`, so the parent keeps the
 * selected position and passes `selected` back on recomposition.
 */
package tj.alif.mobi.core.ui.components.list_items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun FrequentTabItem(
    item: FrequentTabData,
    clicked: (Int) -> Unit,
    selected: Boolean,
    index: Int
) {
    // The same shape is used for `clip` and for the `Card` shape, so the touch ripple and the
    // background share the rounded outline.
    val tabShape = RoundedCornerShape(20.dp)
    // With `selected` true the card takes `basic500` and its content `surface500`, the reverse of
    // the unselected colors.
    Card(
        onClick = { clicked(index) },
        modifier = Modifier
            .padding(6.dp)
            .clip(tabShape),
        shape = tabShape,
        backgroundColor = if (selected) AlifTheme.colors.basic500
        else AlifTheme.colors.surface400,
        elevation = 0.dp
    ) {
        // The fixed 20dp height keeps every tab's content the same height, whatever the icon or
        // text size.
        Row(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp, start = 16.dp, end = 16.dp)
                .height(20.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(item.imgRes),
                contentDescription = "",
                tint = if (selected) AlifTheme.colors.surface500 else AlifTheme.colors.basic500
            )
            Text(
                text = item.title,
                color = if (selected) AlifTheme.colors.surface500
                else AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }
    }
}
