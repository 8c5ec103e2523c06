/*
 * Draws one full-width, tappable menu row: a 24dp tinted icon followed by a single-line title.
 * Both colors come from the theme's basic500 unless the caller overrides them. The click target is
 * the whole row, including its side gaps and vertical padding.
 */
package tj.alif.mobi.core.ui.components.menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ContextMenuItem(
    title: String,
    titleColor: Color = AlifTheme.colors.basic500,
    @DrawableRes icon: Int,
    iconColor: Color = AlifTheme.colors.basic500,
    onClick: () -> Unit,
) {
    // clickable is applied before padding, so the 12dp vertical padding lies inside the touch area
    // and ripple.
    Row(
        Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Side gaps are Spacers instead of row padding: 16dp plus the 24dp icon plus 12dp puts the
        // title's start 52dp from the row's leading edge.
        Spacer(modifier = Modifier.width(16.dp))
        // With a null contentDescription, accessibility services announce only the title for this
        // row.
        Icon(
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            painter = painterResource(icon),
            tint = iconColor
        )
        Spacer(modifier = Modifier.width(12.dp))
        // maxLines = 1 cuts longer titles to one line; no overflow is set, so Text's default
        // clipping applies.
        Text(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = AlifTheme.typography.subtitle3
        )
        // The trailing 16dp matches the leading gap after the title.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
