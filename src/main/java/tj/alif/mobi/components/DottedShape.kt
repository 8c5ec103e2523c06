/*
 * Provides a Compose Shape that outlines a row of equal rectangles along the width, usable to clip
 * or fill a dashed line.
 */
package tj.alif.mobi.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class DottedShape(private val step: Dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val stepPx = with(density) { step.toPx() }
        // The requested step is rounded to a whole count that fills the width exactly, e.g. a
        // width of 100px with a 12px step gives 8 steps of 12.5px.
        val stepsCount = (size.width / stepPx).roundToInt()
        val actualStep = size.width / stepsCount
        // Each dash spans half a step and the full height, leaving an equal gap after it.
        val dotSize = Size(actualStep / 2, size.height)
        for (i in 0 until stepsCount) {
            path.addRect(
                Rect(
                    offset = Offset(i * actualStep, 0f),
                    size = dotSize
                )
            )
        }
        path.close()
        return Outline.Generic(path)
    }
}
