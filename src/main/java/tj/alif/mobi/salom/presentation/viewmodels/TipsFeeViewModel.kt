/*
 * Holds the inputs for a tips request and exposes the request's progress as Compose State. Callers
 * first fill in card and loan data with setInitialData and the fee choice with setFeePosition.
 * getTips then sends those values to the repository and sets loading, success or error from each
 * emitted Resource.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.network.retrofit.GetTipsParams
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.presentation.uistates.TipsFeeScreenModel

@HiltViewModel
class TipsFeeViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val userCreditsRepository: SalomRepository
) : ViewModel() {

    private val _uiState: MutableState<TipsFeeScreenModel> = mutableStateOf(
        TipsFeeScreenModel(
            isLoading = false
        )
    )
    val uiState: State<TipsFeeScreenModel> = _uiState

    /**
     * Replaces only these five fields. Fee position, loading and result flags keep their current
     * values.
     */
    fun setInitialData(cardName: String, cardId: String, cardType: String, amount: Int, days: Int) {
        _uiState.value = uiState.value.copy(
            amount = amount,
            days = days,
            cardName = cardName,
            cardId = cardId,
            cardType = cardType
        )
    }

    /**
     * The float is truncated toward zero, so 2.9 becomes fee position 2.
     */
    fun setFeePosition(amount: Float) {
        _uiState.value = uiState.value.copy(
            feePosition = amount.toInt(),
        )
    }


    fun getTips() {
        // The parameters are taken from the state before the coroutine starts, so changes made
        // after this call do not reach the request.
        val params = GetTipsParams(
            uiState.value.amount,
            uiState.value.days,
            uiState.value.cardId,
            uiState.value.cardType,
            uiState.value.feePosition
        )
        viewModelScope.launch {
            _uiState.value = uiState.value.copy(isLoading = true)
            // Every emission updates the state. Resource kinds other than Success and Error leave
            // loading on.
            userCreditsRepository.getTips(params).collect {
                when (it) {
                    is Resource.Success -> {
                        // A success leaves any earlier error message in place.
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            isSuccess = true
                        )
                    }

                    is Resource.Error -> {
                        // A null message is stored as an empty string.
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            error = it.message ?: "",
                            isSuccess = false
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
