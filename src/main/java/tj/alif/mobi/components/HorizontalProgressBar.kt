/*
 * Draws a horizontal bar: a background track of the given width, with an inner box filled by the
 * brush whose width is the given percent of that width.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun HorizontalProgressBar(
    modifier: Modifier,
    width: Dp,
    backgroundColor: Color,
    foregroundColor: Brush,
    percent: Int,
    isShownText: Boolean,
) {
    // The outer box is the track, and TopStart alignment keeps the fill pinned to its left edge.
    Box(
        modifier
            .background(backgroundColor)
            .width(width),
        contentAlignment = Alignment.TopStart,
    ) {
        // The fill width scales linearly with percent, so a width of 200.dp and a percent of 40
        // give 80.dp.
        Box(
            modifier.background(foregroundColor).width((width * percent) / 100),
        )
    }
}
