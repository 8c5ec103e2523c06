/*
 * Draws one tappable row with a title above a subtitle on the left and a small right arrow on the
 * right, over the theme's surface400 background. Taps anywhere on the row go to onClick, and the
 * text column takes the free width so the arrow stays at the trailing edge.
 */
package tj.alif.mobi.requisite.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R

@Composable
internal fun RequisiteDetailItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Modifier order matters here: background comes first so the click ripple draws over it, and
    // clickable comes before padding so the 16dp padding is part of the tap target.
    Row(
        modifier = Modifier
            .background(color = AlifTheme.colors.surface400)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts all the width left after the spacer and icon, so long text
        // wraps instead of pushing the arrow off.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle2
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // A null description keeps the arrow out of accessibility announcements, and the row's
        // texts carry the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right_basic),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AlifTheme.colors.basic300
        )
    }
}
