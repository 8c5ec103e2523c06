/*
 * Applies a mini-app loading result to the view model's mini-app state. On success it stores the
 * list without entries whose id matches the tasbeh id from the use case. On error it stores the
 * error message. In both cases loading is marked finished.
 */
package tj.alif.mobi.home.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.superapp.MiniAppPayload

private class MiniAppResultHandler(
    private val model: HomeViewModel,
    private val result: ResultData<List<MiniAppPayload>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val tasbehId = model.homeUseCase.getTasbehId()
        when (result) {
            is ResultData.Success -> {
                // For example, ids 1, 2 and 3 with a tasbeh id of 2 leave 1 and 3.
                val list = result.data.filter { it.id != tasbehId }
                model._miniAppState.update {
                    it.copy(isLoading = false, miniApps = list)
                }
            }

            is ResultData.Error -> {
                // This throws if the error carries no message.
                val message = result.error.message!!
                // The error message is set and loading is cleared.
                model._miniAppState.update { it.copy(isLoading = false, errorMessage = message) }
            }
        }
    }
}
