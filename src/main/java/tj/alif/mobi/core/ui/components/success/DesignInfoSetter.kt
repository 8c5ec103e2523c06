/*
 * Semantics lambda that registers the given Measurer as the node's design info provider through
 * setDesignInfoProvider.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class DesignInfoSetter(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s: SemanticsPropertyReceiver) = s.setDesignInfoProvider(measurer)
}
