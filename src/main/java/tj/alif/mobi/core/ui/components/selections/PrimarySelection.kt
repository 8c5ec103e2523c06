/*
 * Draws a fixed-height, tappable field with an optional caption, a row holding the value and a
 * down arrow, and a bottom divider. When text is empty, label appears in the row as a muted
 * placeholder and the caption is blanked. Otherwise text appears in the row and label moves to the
 * caption. The arrow turns to 180 degrees while expandable is true.
 */
package tj.alif.mobi.core.ui.components.selections

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PrimarySelection(
        modifier: Modifier = Modifier,
        text: String,
        label: String = "",
        expandable: Boolean = false,
        showLabelHeader: Boolean = false,
        onSelect: () -> Unit = {},
) {
    // For example, text = "" and label = "City" shows "City" in basic300 inside the row.
    val showHeader = text.isNotEmpty()

    // Changing expandable animates the arrow instead of snapping it.
    val arrowRotation by animateFloatAsState(
            targetValue = if (expandable) 180F else 0F, finishedListener = {})

    // clickable comes before padding, so the whole 52dp height, top 4dp included, takes taps.
    Column(
            modifier = modifier
                .height(52.dp)
                .clickable { onSelect() }
                .padding(top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        if (showLabelHeader) {
            // With no value this Text still renders empty, which keeps its height so the row does
            // not shift once a value appears.
            Text(
                    text = if (showHeader) label else "",
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2)
            Spacer(Modifier.size(3.dp))
        }

        // weight(1f) gives the row whatever height is left after the caption, spacers and divider.
        Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
            // Zero width plus weight limits the text to the space beside the spacer and icon, so
            // long values ellipsize after two lines instead of pushing the arrow away.
            Text(
                    text = if (showHeader) text else label,
                    modifier = Modifier.width(0.dp).weight(1f),
                    color = if (showHeader) AlifTheme.colors.basic500 else AlifTheme.colors.basic300,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AlifTheme.typography.body2)

            Spacer(Modifier.size(16.dp))

            Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).rotate(arrowRotation),
                    tint = AlifTheme.colors.basic500,
            )
        }

        Spacer(Modifier.size(5.dp))

        Divider(color = AlifTheme.colors.surface300, thickness = 1.dp)
    }
}
