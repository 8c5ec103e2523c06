/*
 * Renders the auth screen's view-model state as it changes; collectLatest cancels any render that
 * a newer state overtakes.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import uz.myid.android.sdk.presentation.auth.AuthScreen

class AuthScreenStateCollector(
    private val screen: AuthScreen,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        screen.viewModel.state.collectLatest(AuthStateRenderer(screen)::invoke)
    }
}
