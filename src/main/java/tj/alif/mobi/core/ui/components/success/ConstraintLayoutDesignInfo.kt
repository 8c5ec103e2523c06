/*
 * Supplies a semantics block that registers the given measurer as the design-info provider on the
 * node it is applied to.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class ConstraintLayoutDesignInfo(
    private val measurer: Measurer,
) : SemanticsPropertyReceiver.() -> Unit {
    override fun SemanticsPropertyReceiver.invoke() {
        setDesignInfoProvider(measurer)
    }
}
