/*
 * Adds a Compose modifier that strokes a dashed, rounded rectangle behind the content in the given
 * width, corner radius and color.
 */
package tj.alif.mobi.core.ui.helpers.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.dashedBorder(width: Dp, interval: Dp = 20.dp, radius: Dp, color: Color) =
    drawBehind {
        drawIntoCanvas { canvas ->
            val paint = Paint()
            paint.strokeWidth = width.toPx()
            paint.color = color
            paint.style = PaintingStyle.Stroke
            // Dash and gap have the same length, both taken from interval.
            paint.pathEffect =
                PathEffect.dashPathEffect(floatArrayOf(interval.toPx(), interval.toPx()))
            // The rectangle is inset by the full stroke width on every side, and a stroke is
            // centred on its path. With width 2dp on a 100dp box, the path runs from 2dp to 98dp,
            // so the line's outer edge stays 1dp inside the bounds.
            canvas.drawRoundRect(
                width.toPx(),
                width.toPx(),
                size.width - width.toPx(),
                size.height - width.toPx(),
                radius.toPx(),
                radius.toPx(),
                paint
            )
        }
    }
