/*
 * Callback that makes ConstraintLayoutMeasurePolicy measure again by flipping the state it reads
 * and marking the constraint set dirty.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Flipped rather than set to true, because writing an unchanged value would not notify the
        // measure that reads it.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.setKnownDirty(true)
    }
}
