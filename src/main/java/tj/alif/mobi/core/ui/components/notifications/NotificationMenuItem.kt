/*
 * Renders a full-width pill with 20dp rounded corners holding a text label. The pill swaps its two
 * theme colors when selectedType is true, and it can append a count in parentheses. Only the inner
 * row handles clicks, not the whole pill.
 */
package tj.alif.mobi.core.ui.components.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun NotificationMenuItem(
    selectedType: Boolean,
    text: String,
    count: Int = 0,
    isCount:Boolean = false,
    onClick: () -> Unit
){
    // When selected, the background is basic500 and the text is surface400; when unselected the
    // two are swapped, so the label always contrasts with the fill.
    val (backgroundColor, textColor) = if (selectedType) {
        Pair(AlifTheme.colors.basic500, AlifTheme.colors.surface400)
    } else {
        Pair(AlifTheme.colors.surface400, AlifTheme.colors.basic500)
    }

    // clip comes before background, so the fill is drawn inside the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The clickable Row wraps its content and is centered in the Box. Only the label area plus
        // its 12dp/6.5dp padding reacts to taps, not the pill's empty sides.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = text,
                color = textColor,
                style = AlifTheme.typography.body2
            )
            // Only isCount is checked, not count, so isCount true with the default count of 0
            // still shows " (0)". For example, text "All" with count 3 reads "All (3)".
            if (isCount) {
                Text(
                    text = " ($count)",
                    color = textColor,
                    style = AlifTheme.typography.body2
                )
            }
        }
    }
}
