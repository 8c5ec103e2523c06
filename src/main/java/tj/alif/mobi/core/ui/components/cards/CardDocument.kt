/*
 * Shows a small fixed-size tile for a document, with an icon at the top and the document's name at
 * the bottom. The whole inner area reports taps through onItemClick. The outer modifier sets the
 * tile's footprint. The inner Column handles both the click and the layout of the content.
 */
package tj.alif.mobi.core.ui.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardDocument(
    name: String,
    onItemClick: () -> Unit,
) {

    // The fixed width(140.dp) overrides wrapContentWidth. Padding applied after the size sets a
    // 5dp gap on each side, so the visible card is 130 × 108dp.
    val modifier = Modifier.wrapContentWidth()
    .height(118.dp)
    .width(140.dp)
    .padding(5.dp)
    Card(modifier, shape = RoundedCornerShape(8.dp), backgroundColor = AlifTheme.colors.surface400, elevation = 0.dp) {
        // The click is handled on the Column inside the Card, so the 5dp outer margin is not
        // tappable. Padding comes after clickable, so the 12dp inset is tappable.
        Column(
            modifier = Modifier
                .clickable(onClick = {
                    onItemClick()
                })
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The content description is null, so accessibility services skip the icon and only
            // the name below is announced.
            Icon(
                painter = painterResource(R.drawable.ic_reg_neiden),
                null,
                modifier = Modifier.padding(bottom = 4.dp),
                tint = AlifTheme.colors.icon
            )
            Text(
                text = name,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )

        }
    }
}
