/*
 * Draws one tappable row for a recent transfer. A circular avatar with initials sits on the left,
 * the title and subtitle are stacked in the middle, and a right arrow sits on the right. The
 * composable holds no state. The caller supplies every text, the avatar brush and the tap
 * callback.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Tapping anywhere in the row calls itemClick once per click. The brush paints only the avatar
 * circle.
 */
@Composable
internal fun RecentTransferItem(
    title: String,
    avatarTitle: String,
    subtitle: String,
    brush: Brush,
    itemClick: () -> Unit,
) {
    // padding comes after clickable in the chain, so the tap area includes the 10dp above and
    // below the content, not just the visible text.
    Row(
        Modifier
            .background(
                color = AlifTheme.colors.surface500,
            )
            .clickable(onClick = itemClick)
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // clip is applied before background, so the brush fills a 44dp circle instead of a square.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(brush),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = avatarTitle,
                color = AlifTheme.colors.former,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle1,
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        // weight(1f) gives this column whatever width is left after the fixed parts: 16 + 44 + 10
        // + 10 + 20 + 12 = 112dp. On a 360dp row, that leaves 248dp for the texts.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // A title longer than the column is cut to one line ending in an ellipsis.
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.subtitle2,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.body2,
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        // A null contentDescription marks the arrow as decorative for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right_small),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AlifTheme.colors.basic200,
        )
        // The trailing gap is 12dp, while the leading gap is 16dp.
        Spacer(modifier = Modifier.width(12.dp))
    }
}
