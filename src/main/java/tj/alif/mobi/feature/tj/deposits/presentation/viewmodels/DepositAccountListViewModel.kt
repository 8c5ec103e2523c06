/*
 * Loads the deposit account list through the use case and exposes it to the UI as one state flow.
 * Each Resource the use case emits is merged into a copy of the current state: Loading raises the
 * flag, Success stores the payload, and Error stores the message. Loading starts on construction
 * and runs in viewModelScope, so collection ends when the ViewModel is cleared.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.deposits.domain.list.DepositsListUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositAccountListState

@HiltViewModel
class DepositAccountListViewModel @Inject constructor(
    private val depositsListUseCase: DepositsListUseCase
) : ViewModel() {

    private val _depositListState: MutableStateFlow<DepositAccountListState> = MutableStateFlow(
        DepositAccountListState()
    )
    /**
     * Read-only view of the state; only this class writes to it.
     */
    val depositListState: StateFlow<DepositAccountListState> = _depositListState

    init {
        getDepositsAccountsList()
    }

    /**
     * Each call starts its own collection of a fresh flow, and every collection writes into the
     * same state.
     */
    fun getDepositsAccountsList() {
        depositsListUseCase().onEach { apiResponse ->
            when (apiResponse) {
                is Resource.Success -> {
                    _depositListState.update {
                        // Success clears any earlier error; a null model leaves depositAccountList
                        // null.
                        it.copy(isLoading = false, error = "", depositAccountList = apiResponse.model?.payload)
                    }
                }

                is Resource.Loading -> {
                    // Only the flag changes, so the previous list and error stay in the state
                    // while loading.
                    _depositListState.update { it.copy(isLoading = true) }
                }

                is Resource.Error -> {
                    _depositListState.update {
                        // The last list is kept; a null message becomes the text "null".
                        it.copy(isLoading = false, error = apiResponse.message.toString())
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
