/*
 * Draws a horizontal dashed line across the available width, inset 20 pixels at each end, in the
 * caller's color.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

@Composable
fun DrawDashLine(
    color: Color
) {
    // Dashes are 10 pixels long with 5-pixel gaps, starting at phase 0.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(10f, 5f), 0f
    )

    Canvas(modifier = Modifier.fillMaxWidth()) {
        // The line is drawn at y = 0, so a 300-pixel-wide canvas gives a line from x = 20 to x =
        // 280.
        drawLine(
            color = color,
            start = Offset(20f, 0f),
            end = Offset(size.width - 20, 0f),
            strokeWidth = 3f,
            pathEffect = pathEffect
        )
    }
}
