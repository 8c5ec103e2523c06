/*
 * Draws a single-row top bar for favorite transfer screens inside DefaultAppBar, with an optional
 * back arrow, a one-line title and up to two optional tinted round action icons (edit, then add).
 * Boolean flags decide which controls appear, and each control calls the matching lambda from the
 * caller. Every lambda defaults to doing nothing, so a caller passes only those it needs.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.app_bar.DefaultAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FavoriteTransferAppBar(
    title: String,
    elevation: Dp = 4.dp,
    backgroundColor: Color = AlifTheme.colors.surface500,
    hasNavigation: Boolean = true,
    hasEditableIcon: Boolean = false,
    hasAdditionalIcon: Boolean = false,
    onBackClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onAdditionalClick: () -> Unit = {}
) {
    DefaultAppBar(
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        // When the back arrow is hidden, the 16dp spacer below still comes first, so the title
        // keeps a left inset.
        if (hasNavigation) {
            IconButton(onClick = onBackClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left_back),
                    contentDescription = null,
                    tint = AlifTheme.colors.basic500
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // A zero base width plus weight(1f) gives the title all width left after the fixed-size
        // items. A long title is then cut with an ellipsis on one line and cannot push the icons
        // off the right edge. Its 16dp end padding plus the 8dp spacer leaves a 24dp gap before
        // the first icon.
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .width(0.dp)
                .weight(1f),
            text = title,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AlifTheme.typography.subtitle1,
            color = AlifTheme.colors.basic500,
        )

        Spacer(modifier = Modifier.width(8.dp))

        if (hasEditableIcon) {
            // Clip comes before clickable so the press ripple is round. Padding comes after, so
            // the 24dp image gets a 40dp round touch area (24 + 8 + 8).
            Box(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .clickable(onClick = onEditClick)
                    .padding(8.dp),
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_edit_green),
                    colorFilter = ColorFilter.tint(color = AlifTheme.colors.primary500),
                    contentDescription = null
                )
            }
        }

        if (hasAdditionalIcon) {
            // This spacer exists only with the add icon. If the edit icon is hidden, the gap from
            // the title is 16 + 8 + 16 = 40dp.
            Spacer(modifier = Modifier.width(16.dp))
            Box(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .clickable(onClick = onAdditionalClick)
                    .padding(8.dp),
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_plus_circle_outline),
                    colorFilter = ColorFilter.tint(color = AlifTheme.colors.primary500),
                    contentDescription = null
                )
            }
        }

        // The trailing spacer keeps a 16dp right inset, whichever icons are shown.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
