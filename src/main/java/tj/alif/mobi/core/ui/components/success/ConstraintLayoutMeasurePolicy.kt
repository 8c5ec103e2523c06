/*
 * Measures and places a constraint layout's children through the shared measurer. measure first
 * has the measurer size the children from the incoming constraints, layout direction and
 * constraint set at the given optimization level. It then reports that size and places the
 * children inside the layout block, so placement always runs after measurement on the same
 * measurer.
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
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The result is unused; reading it subscribes this measure pass to the content tracker, so
        // any write to it causes a re-measure.
        contentTracker.value
        val size = measurer.performMeasure(constraints,
            layoutDirection, constraintSet, measurables, optimizationLevel)
        // Read this state so that a change to it invalidates the layout and forces a re-measure.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables)
        }
    }
}
