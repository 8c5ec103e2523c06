/*
 * Keeps the cashback detail screen's Compose state. The base URL is read once at construction, and
 * returnCashBackDetail later fills in either the detail model or an error flag from the use case's
 * flow.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.cashbacks.domain.usecase.CashBackUseCase
import tj.alif.mobi.feature.tj.cashbacks.presentation.CashBackDetailUIState

@HiltViewModel
class CashBackDetailViewModel @Inject constructor(
    private val cashBackUseCase: CashBackUseCase
) : ViewModel() {

    private val _state: MutableState<CashBackDetailUIState> = mutableStateOf(CashBackDetailUIState())
    val state: State<CashBackDetailUIState> = _state

    init {
        getCashBackUrl()
    }

    private fun getCashBackUrl() {
        _state.value = _state.value.copy(cashBackBaseUrl = cashBackUseCase.getCashBackBaseUrl())
    }

    fun returnCashBackDetail(id: String) {
        // Every call starts a new collection in viewModelScope without cancelling earlier ones,
        // and results other than Success and Error leave the state unchanged.
        cashBackUseCase.getCashBackById(id).onEach {
            if (it is Resource.Success) {
                _state.value = _state.value.copy(cashBackDetail = it.model!!)
            } else if (it is Resource.Error) {
                // The flag is only ever set to true here, and a detail from an earlier success
                // stays in place.
                _state.value = _state.value.copy(cashBackError = true)
            }
        }.launchIn(viewModelScope)
    }
}
