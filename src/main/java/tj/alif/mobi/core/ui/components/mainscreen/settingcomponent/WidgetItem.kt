/*
 * Draws one settings row for a main-screen widget: a rounded card holding a tinted circular icon
 * and a title, plus a trailing move handle when canMove is true. Only the icon circle passes taps
 * to onClick. The caller gives the icon as a drawable resource id and picks the circle's fill
 * colour.
 */
package tj.alif.mobi.core.ui.components.mainscreen.settingcomponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * icon must be a drawable resource id, because it goes straight to painterResource.
 */
@Composable
fun WidgetItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int,
    colorIcon: Color,
    canMove: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Clipping before background and clickable keeps both the fill and the touch ripple inside the
    // 16dp rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface400)
            .fillMaxWidth()
            .clickable {  },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Order matters here. Clip and background come before size and padding, so the whole
            // 24dp circle is filled and tappable. The 4dp padding only shrinks the room left for
            // the image to 16dp, and that caps the image's own 24dp size request.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorIcon)
                    .clickable(onClick = onClick)
                    .size(24.dp)
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AlifTheme.colors.surface500)
                )
            }
            Spacer(Modifier.width(16.dp))
            // Weight 1f gives the title all the width left after the icon and any handle. This
            // keeps the handle at the row's end, and long titles wrap instead of pushing it off.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3,
                textAlign = TextAlign.Start,
            )

            // When canMove is false, the row ends at the title with no trailing spacer.
            if(canMove) {
                Spacer(Modifier.width(16.dp))
                Image(
                    painter = painterResource(R.drawable.ic_move),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AlifTheme.colors.basic200)
                )
            }
        }
    }
}
