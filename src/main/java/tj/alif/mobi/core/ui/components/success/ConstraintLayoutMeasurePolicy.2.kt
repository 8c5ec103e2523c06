/*
 * Measures and places the ConstraintLayout children. Reading contentTracker and
 * remeasureRequesterState in measure makes measure rerun whenever either state is written.
 * Measurer resolves the inline constraint set against the incoming constraints, and then places
 * the measurables with the results of that pass.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that measure is re-run when the content changes.
        contentTracker.value
        // performMeasure must run before performLayout, because placement uses the sizes and
        // positions this call computes. The returned size becomes the layout's own width and
        // height.
        val layoutSize =
            measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
        // Access the remeasureRequesterState to make measure an observer of it.
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            measurer.performLayout(measurables)
        }
    }
}
