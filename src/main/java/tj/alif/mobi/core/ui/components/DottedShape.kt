/*
 * Defines a shape whose outline is a row of equal rectangles spread across the full width. Each
 * rectangle takes the first half of its step and the full height.
 */
package tj.alif.mobi.core.ui.components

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

class DottedShape(private val step: Dp) : Shape {
    /**
     * Equality and hash depend only on step, so any two instances with the same step compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DottedShape) return false

        if (step != other.step) return false

        return true
    }

    override fun hashCode(): Int {
        return step.hashCode()
    }

    override fun toString(): String {
        return "DottedShape(step=$step)"
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline.Generic {
        return Outline.Generic(Path().apply {
            val stepPx = with (density) { step.toPx() }
            // Rounding fits a whole number of steps into the width. For example, width 100 px with
            // step 30 px gives 3 steps, so actualStep is 33.3 px and each dot is 16.7 px wide.
            val stepsCount = (size.width / stepPx).roundToInt()
            val actualStep = size.width / stepsCount
            // Each dot fills the first half of its step, the rest is a gap
            val dotSize = Size(actualStep / 2, size.height)
            // If the width is under half a step, stepsCount is 0 and no rectangles are added.
            for (i in 0 until stepsCount) {
                addRect(Rect(offset = Offset(i * actualStep, 0f), size = dotSize))
            }
            close()
        })
    }
}
