/*
 * Feeds each identification state to a FaceStateCollector for the screen; collectLatest cancels
 * the handling of an older state when a newer one arrives.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

class IdentificationStateCollector(
    private val viewModel: IdentificationViewModel,
    private val screen: IdentificationScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.collectLatest(
            FaceStateCollector(screen)
        )
    }
}
