/*
 * Draws one row of the recent-search list for a ResentData entry: a tinted clock-style icon, the
 * entry's title and a delete button, with a thin divider underneath. The whole row reports taps
 * through onClick, while the trailing button reports through onDelete. The composable holds no
 * state of its own, so the caller must remove the entry and recompose after onDelete fires.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R
import tj.alif.mobi.search.data.models.ResentData

/**
 * Renders resentData.title only; tapping anywhere outside the delete button calls onClick.
 */
@Composable
fun RecentSearchItem(
    resentData: ResentData,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    // The fixed 53dp height covers both the content row and the 1dp divider drawn beneath it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .background(AlifTheme.colors.background)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row gets its width from the full-width Column, which bounds the space that the
        // weighted title can fill.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the same basic500 colour as the title and the delete icon,
            // so all three match.
            Image(
                painter = painterResource(id = R.drawable.ic_recent),
                contentDescription = "recent",
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The Text is the row's only weighted child, so it takes all the width left after the
            // icon, spacer and button, whatever the 0.8f value is. That pushes the delete button
            // to the trailing edge.
            Text(
                text = resentData.title,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(0.8f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )

            // IconButton handles its own clicks, so a tap here calls onDelete rather than the
            // row's onClick.
            IconButton(onClick = onDelete) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_circle_24),
                    contentDescription = "delete_item",
                    colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
                )
            }
        }
        // Indented 16dp on both sides to line up with the row content above.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = AlifTheme.colors.special400
        )
    }
}
