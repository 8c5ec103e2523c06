/*
 * Draws a dashed outline around the canvas bounds, clipped to an 8 dp rounded rectangle, with the
 * caller choosing size, colour, stroke thickness and dash pattern.
 */
package tj.alif.mobi.salom.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun DashedDivider(
    thickness: Dp = 1.dp,
    color: Color = AlifTheme.colors.surface300,
    phase: Float = 0f,
    intervals: FloatArray = floatArrayOf(2f, 4f),
    modifier: Modifier = Modifier,
) {
    Canvas(
        modifier = modifier.clip(shape = RoundedCornerShape(8.dp))
    ) {
        // No size or corner radius is passed, so the rectangle fills the canvas with square
        // corners. The stroke is centred on that edge, so the clip removes its outer half.
        // Intervals are in pixels: the default 2 on and 4 off repeats every 6 px, shifted by
        // phase.
        drawRoundRect(
            color = color,
            style = Stroke(
                width = thickness.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    intervals = intervals,
                    phase = phase
                )
            )
        )
    }
}
