/*
 * Loads one card order's status from the use case and exposes it to the screen as a UIState flow.
 * getStatusDetail collects the Resource stream in viewModelScope and writes each emission into
 * that state. cardBaseUrl gives the screen the image base address read from shared preferences.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiImagesBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.feature.tj.cards.domain.usecase.CardOrderUseCase

@HiltViewModel
class OrderStatusViewModel @Inject constructor(
    private val cardOrderUseCase: CardOrderUseCase,
    private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * Starts idle with no data, so the screen has nothing to show until the first emission
     * arrives.
     */
    private val _orderStatus = MutableStateFlow(
        UIState<OrderStatusPayload>()
    )
    val orderStatus: StateFlow<UIState<OrderStatusPayload>> = _orderStatus

    /**
     * Read again through the PreferenceHelper extension on every call; it is not held in the state
     * flow.
     */
    fun cardBaseUrl() = preferences.uiImagesBaseUrl

    /**
     * Every call launches another collection. A null error message becomes the text "null" through
     * toString.
     */
    fun getStatusDetail(
        appID: String
    ) {
        cardOrderUseCase.getOrderStatus(appID).onEach {
            // Loading and Error replace the whole state, dropping earlier data; Success copies
            // onto the current state.
            when (it) {
                is Resource.Error -> _orderStatus.value = UIState(
                    isLoading = false,
                    error = it.message.toString()
                )
                is Resource.Loading -> _orderStatus.value = UIState(isLoading = true)
                is Resource.Success -> _orderStatus.update { s ->
                    s.copy(isLoading = false, data = it.model)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
