/*
 * Wraps one child so that its measured size is at least the given DpSize in both dimensions, while
 * the child keeps its own measured size. Equality and hashCode depend only on size, so Compose
 * treats two instances with the same size as the same modifier.
 */
package tj.alif.mobi.core.ui.components.backgrounds

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.roundToInt

internal class MinimumTouchTargetModifier(
    private val size: DpSize
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val width = maxOf(placeable.width, size.width.roundToPx())
        val height = maxOf(placeable.height, size.height.roundToPx())
        return layout(width, height) {
            // The child is centred in any extra space. For example, a 30px child in a 48px target
            // gets offset (48-30)/2 = 9px.
            val centerX = ((width - placeable.width) / 2f).roundToInt()
            val centerY = ((height - placeable.height) / 2f).roundToInt()
            placeable.place(centerX, centerY)
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? MinimumTouchTargetModifier ?: return false
        return size == otherModifier.size
    }

    override fun hashCode(): Int = size.hashCode()
}
