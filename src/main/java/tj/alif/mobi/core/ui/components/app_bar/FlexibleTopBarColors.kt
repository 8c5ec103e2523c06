/*
 * Blends an expanded and a scrolled container color by how far a top bar has collapsed, and
 * compares instances by those two colors alone.
 */
package tj.alif.mobi.core.ui.components.app_bar

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

class FlexibleTopBarColors(
    private val containerColor: Color,
    private val scrolledContainerColor: Color,
) {

    @Composable
    fun containerColor(collapsedFraction: Float): Color {
        // The fraction is eased with FastOutLinearInEasing before the linear blend. A fraction of
        // 0 gives containerColor and 1 gives scrolledContainerColor, and because the curve starts
        // slowly, 0.5 lands closer to the first color.
        return lerp(
            containerColor,
            scrolledContainerColor,
            FastOutLinearInEasing.transform(collapsedFraction)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FlexibleTopBarColors) return false

        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        return result
    }
}
