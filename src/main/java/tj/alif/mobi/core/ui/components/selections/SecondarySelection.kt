/*
 * Renders a tappable selection field: an optional header above a rounded, bordered row that shows
 * the chosen text or a placeholder label next to an arrow icon. The caller owns both the expanded
 * flag and the tap handler. The only internal state is the arrow's rotation animation, which
 * follows expendState.
 */
package tj.alif.mobi.core.ui.components.selections

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun SecondarySelection(
    modifier: Modifier = Modifier,
    text: String,
    label: String = "",
    header: String = "",
    expendState: Boolean = false,
    onSelect: () -> Unit = {}
) {
    // When expendState flips, the rotation animates between 0 and 180 degrees over 300 ms, so the
    // arrow points up while expanded and passes through values such as 90 during the turn.
    val angle by animateFloatAsState(
        targetValue = if (expendState) 180f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        )
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty header skips this Text entirely, so its 8 dp bottom gap is not reserved above
        // the row.
        if (header.isNotEmpty()) {
            Text(
                text = header,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
        }
        // Clip comes before clickable, so the press ripple stays inside the 8 dp rounded corners.
        // Clickable comes before padding, so the padded area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onSelect)
                .border(1.dp, color = AlifTheme.colors.surface300, shape = RoundedCornerShape(8.dp))
                .padding(vertical = 14.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selected text is shown when present, otherwise the label acts as a placeholder
            Text(
                text = if (text.isNotEmpty()) text else label,
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f),
                color = if (text.isNotEmpty()) AlifTheme.colors.basic500 else AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The text takes all width left after this 16 dp gap and the fixed 24 dp icon, and
            // ellipsizes after two lines, so a long value never pushes the icon out of the row.
            Spacer(modifier = Modifier.size(16.dp))
            // With a null contentDescription, accessibility services skip the icon and rely on the
            // row's text.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .rotate(angle),
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                tint = AlifTheme.colors.basic500
            )
        }
    }
}
