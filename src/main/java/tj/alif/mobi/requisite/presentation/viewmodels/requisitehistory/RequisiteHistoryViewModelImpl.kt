/*
 * Loads frequent requisites through the transfer use case when it receives the load intent, and
 * exposes them in uiState.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class RequisiteHistoryViewModelImpl @Inject constructor(
    private val transferUseCase: TransferUseCase,
) : ViewModel(
), RequisiteHistoryViewModel {

    override val uiState: MutableStateFlow<RequisiteHistoryUIState> =
        MutableStateFlow(RequisiteHistoryUIState())

    override fun eventDispatcher(intent: RequisiteHistoryIntent) {
        when (intent) {
            RequisiteHistoryIntent.LoadHistoryRequisite -> {
                // The request body fixes the destination gate and account type to these literal
                // values.
                val json = JSONObject()
                json.put("destAccountGate", "saderat")
                json.put("destAccountType", "account")
                // Loading is set before the flow starts and cleared again on every emission,
                // whatever the result.
                uiState.update { it.copy(loading = true) }
                // Each load intent starts a new collection in viewModelScope, which is cancelled
                // when the view model is cleared.
                transferUseCase.getRequisiteFrequents(json).onEach { result ->
                    uiState.update { it.copy(loading = false) }
                    // Only a success replaces frequents; any other result keeps the previous
                    // value.
                    when (result) {
                        is ResultData.Success -> {
                            uiState.update { it.copy(frequents = result.data) }
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
