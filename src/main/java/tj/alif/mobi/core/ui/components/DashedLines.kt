/*
 * Draws a horizontal dashed divider across the available width, inset by the given horizontal and
 * vertical padding.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun DashedLines(modifier: Modifier = Modifier, pdHorizontal: Dp = 16.dp, pdVertical: Dp = 16.dp, color: Color = AlifTheme.colors.surface300) {
    // Dashes and gaps are both 10 px long, and phase 0 starts the line with a dash.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0F)
    // Padding comes before fillMaxWidth, so the line spans only the width left after the inset.
    // The line runs along the top edge of the 1dp-tall canvas.
    Canvas(modifier = modifier
        .padding(horizontal = pdHorizontal, vertical = pdVertical)
        .fillMaxWidth()
        .height(1.dp), onDraw = {
        drawLine(color = color, start = Offset(0f, 0f), end = Offset(size.width, 0f), pathEffect = pathEffect)
    })
}
