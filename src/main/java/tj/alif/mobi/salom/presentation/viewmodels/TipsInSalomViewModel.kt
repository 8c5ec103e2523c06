/*
 * Drives the tip payment screen. getAmountLimit asks the use case for a range for the given amount
 * and stores it, with the slider position at its lower bound and a step count. setPosition moves
 * that position, and showConfirmBottomSheet records whether a tip is included. payment reads
 * withTips and feePosition from the same state, so both must be set before it is called. Its
 * result turns loading off and sets either success or errorMessage, which setDefault clears.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.salom.domain.TipsInConditionUseCase
import tj.alif.mobi.salom.presentation.uistates.TipsInSalomState

@HiltViewModel
class TipsInSalomViewModel @Inject constructor(private val tipsInConditionUseCase: TipsInConditionUseCase) :
    ViewModel() {
    private val _uiState = MutableStateFlow(TipsInSalomState())
    val uiState = _uiState


    fun getAmountLimit(amount: Float) {
        val limit = tipsInConditionUseCase.getLimit(amount)
        // The range is stored first because the step count below reads it back from state with !!.
        _uiState.update { it.copy(feePosition = limit.start, amountLimit = limit) }
        // whole-unit steps between the limit bounds
        val steps =
            ((uiState.value.amountLimit!!.endInclusive - uiState.value.amountLimit!!.start) / 1f).toInt() - 1
        // Example: a range of 5..20 gives 15 - 1 = 14 steps.
        _uiState.update { it.copy(step = steps) }


    }

    fun setDefault() {
        _uiState.update { it.copy(errorMessage = "") }


    }

    fun setPosition(amount: Float) {
        _uiState.update { it.copy(feePosition = amount) }
    }

    fun showConfirmBottomSheet(show: Boolean, withTips: Boolean = false) {
        _uiState.update { it.copy(showConfirmBottomSheet = show, withTips = withTips) }
    }

    fun payment(params: JSONObject) {
        // This changes the caller's object, and each call gets a new random orderId.
        params.put("orderId", UUID.randomUUID().toString())
        if (_uiState.value.withTips) {
            val map = JSONObject()
            // The tip is truncated, so a position of 12.7 is sent as "12".
            map.put("tip", "${_uiState.value.feePosition.toInt()}")
            params.put("params", map)
        }
        _uiState.update { it.copy(loading = true) }
        tipsInConditionUseCase.payment(params).onEach {
            if (it is Resource.Success) {
                _uiState.update { s ->
                    s.copy(
                        loading = false,
                        success = true
                    )
                }
            } else {

                // Any emission that is not Success, whatever its kind, ends loading and shows its
                // message.
                _uiState.update { s -> s.copy(loading = false, errorMessage = it.message.toString()) }
            }
        }.launchIn(viewModelScope)
    }
}
