/*
 * Collects the view model's result flow and passes each value to a TryAgainAdviceUpdater bound to
 * the screen.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.collectLatest
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class IdentificationStateObserver(
    private val viewModel: IdentificationViewModel,
    private val screen: IdentificationScreen
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished update when a newer value arrives, and this call
        // suspends until the flow completes.
        viewModel.resultFlow.collectLatest(TryAgainAdviceUpdater(screen))
    }
}
