/*
 * Renders one tappable row of a map list with an icon, a name and address column, and an optional
 * distance label. Tapping the row calls openDetail. The icon depends on the item type. Cashback
 * items load a remote icon by joining cashBackBaseUrl with iconUrl, falling back to a bundled
 * drawable. Other items show a local drawable resource if one is set. The text column and the
 * distance label share the row's remaining width by weight.
 */
package tj.alif.mobi.maps.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.abubakr.maps.R
import tj.alif.mobi.core.model.maps.MapsList
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.maps.presentation.utils.convertMetersToKilometers

@Composable
fun MapItemComponent(
    item: MapsList,
    cashBackBaseUrl: String,
    openDetail: () -> Unit = {}
) {
    // Padding comes before clickable, so only the area inside the 16dp/12dp padding responds to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable { openDetail() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The type is compared by raw value against the cashback entry's type.
        if (item.type == MapsType.CASHBACK.type) {
            // A null or empty iconUrl skips the network load and shows the bundled default at the
            // same 40dp circular size.
            if (item.iconUrl.isNullOrEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.history_default_qr),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(shape = CircleShape)
                )
            } else {
                // The default icon is shown when the remote icon fails to load
                AsyncImage(
                    model = cashBackBaseUrl + item.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(shape = CircleShape),
                    error = painterResource(id = R.drawable.history_default_qr)
                )
            }
        } else {
            // With a null iconDrawable no icon is drawn, and the text column starts at the row
            // edge. This Image has no size modifier, so it renders at the drawable's own size
            // rather than 40dp.
            item.iconDrawable?.let { painterResource(id = it) }?.let {
                Image(
                    painter = it, contentDescription = ""
                )
            }
        }
        // Weighted children split the width left after the icon. With the distance shown (weight
        // 0.2), this column gets 1/1.2, about 83%, and the label about 17%.
        Column(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                )
                .weight(1F)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null name or address is shown as empty text.
            Text(
                text = item.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            Text(
                text = item.address ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }
        // A null or zero distance hides the label, and the column takes all remaining width. The
        // !! on the next line is covered by this null check.
        if (item.distance != null && item.distance != 0) {
            val km = convertMetersToKilometers(item.distance!!)
            Text(
                text = km,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.2F)
                    .align(Alignment.CenterVertically),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }
    }
}
