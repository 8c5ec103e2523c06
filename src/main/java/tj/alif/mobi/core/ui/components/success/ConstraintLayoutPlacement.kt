/*
 * Supplies a placement block that hands the placement scope and the given measurables to the
 * measurer, which positions the children.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Placeable.PlacementScope.() -> Unit {
    override fun Placeable.PlacementScope.invoke() {
        measurer.performLayout(this, measurables)
    }
}
