/*
 * Renders one tappable bottom-sheet row made of a tinted circular icon, a fixed 16dp gap and a
 * text label. The whole row is the click target, so onClick fires on a tap anywhere across its
 * width. The icon defaults to the frequent-card drawable and the tint to the theme's primary500
 * color, and callers can override either one.
 */
package tj.alif.mobi.core.ui.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("FunctionNaming")
@Composable
fun CashCardBottomSheetItem(
    text: String,
    @DrawableRes icon: Int = R.drawable.ic_frequent_card,
    colorFilter: Color = AlifTheme.colors.primary500,
    onClick: () -> Unit
) {
    // fillMaxWidth comes before clickable, so the touch area spans the full row width and not just
    // the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping comes before padding, so the 30dp circle is the clip bound and the drawable
        // sits in a 22dp area (30 minus 4dp on each side). The tint repaints the drawable in the
        // colorFilter color.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .padding(4.dp),
            colorFilter = ColorFilter.tint(colorFilter)
        )
        Spacer(Modifier.width(16.dp))
        // fillMaxWidth here lets the label take all the width left after the icon and spacer, with
        // a 4dp inset on every side.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
