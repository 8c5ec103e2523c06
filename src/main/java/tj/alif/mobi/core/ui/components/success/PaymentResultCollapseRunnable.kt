/*
 * Collapses the payment result layout by writing shared Compose state: the main fraction snaps to
 * a resting size, the top offset resets, and the clicked flag clears.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.runtime.MutableState

internal class PaymentResultCollapseRunnable(
    private val mainPercentDelegate: MutableState<Float>,
    private val topPercentDelegate: MutableState<Float>,
    private val isClickedDelegate: MutableState<Boolean>
) : Runnable {
    override fun run() {
        mainPercentDelegate.value = when {
            // For example, 0.3 becomes 0.38, while 0.24 becomes 0.2.
            mainPercentDelegate.value >= 0.25f -> 0.38f
            else -> 0.2f
        }
        topPercentDelegate.value = 0.02f

        isClickedDelegate.value = false
    }
}
