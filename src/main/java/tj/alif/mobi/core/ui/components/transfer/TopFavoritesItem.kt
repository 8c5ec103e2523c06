/*
 * Draws one tappable tile at a fixed 84dp width: a circular 48dp icon over a one-line title and a
 * subtitle, all centered, on a rounded home-background card. The caller supplies the icon as a
 * drawable resource id and handles taps through onClick.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TopFavoritesItem(
    title: String,
    subtitle: String,
    iconCard: Int,
    onClick: () -> Unit,
) {
    // Clip comes before background so the fill is rounded. Clickable comes before the inner
    // padding, so the ripple and touch area cover the whole tile, padding included.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(AlifTheme.colors.backgroundHome)
            .width(84.dp)
            .clickable { onClick() }
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative (no content description), and painterResource needs a valid
        // drawable id in iconCard.
        Image(
            painter = painterResource(iconCard),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(48.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // One line with an ellipsis, so a long title is cut off instead of wrapping inside the
        // 84dp width.
        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The subtitle has no line limit, so long text wraps and makes this tile taller than its
        // neighbours.
        Text(
            text = subtitle,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
            textAlign = TextAlign.Center
        )
    }
}
