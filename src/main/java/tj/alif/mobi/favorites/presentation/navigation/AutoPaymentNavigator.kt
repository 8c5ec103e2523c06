/*
 * Publishes navigation intents on a non-replaying shared flow. navigateTo never suspends and drops
 * an intent when nothing is collecting or the single buffer slot is full.
 */
package tj.alif.mobi.favorites.presentation.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AutoPaymentNavigator {
    private val mShareFlow = MutableSharedFlow<AutoPaymentNavIntent>(extraBufferCapacity = 1)
    val sharedFlow = mShareFlow.asSharedFlow()

    fun navigateTo(navTarget: AutoPaymentNavIntent) {
        mShareFlow.tryEmit(navTarget)
    }

}
