/*
 * Loads the tips main screen from four repository flows into one Compose state: the global tips
 * limit, the user's tips limit (subscribed twice) and the user's cards. The state is filled only
 * when all four succeed. Then a limit kind is chosen, limit amounts are copied only for HasLimit,
 * and TJS cards are kept with the first one preselected. Otherwise the first error is shown,
 * checked in the order user limit, global limit, second user limit, cards. The setters then let
 * the screen change the amount, days and card in that state.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.presentation.uistates.TipsLimit
import tj.alif.mobi.salom.presentation.uistates.TipsMainScreenModel

@HiltViewModel
class TipsMainViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val userCreditsRepository: SalomRepository
) : ViewModel() {
    private val _uiState: MutableState<TipsMainScreenModel> =
        mutableStateOf(TipsMainScreenModel(isLoading = true))
    val uiState: State<TipsMainScreenModel> = _uiState

    init {
        load()
    }

    fun load() {
        // Each call starts a new coroutine that collects until the flows complete. isLoading is
        // not set back to true, so a repeated call keeps showing the previous state until a result
        // arrives.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                userCreditsRepository.getTipsLimit(),
                userCreditsRepository.getUserTipsLimit(),
                userCreditsRepository.getUserTipsLimit(),
                userCreditsRepository.getUserTipsCards()
            ) { a, b, c, d ->
                if (c is Resource.Success && a is Resource.Success && b is Resource.Success && d is Resource.Success) {
                    // Order matters: a user balance of exactly 0f gives Total before the global
                    // flag is checked. Otherwise false gives Daily, and true or null gives
                    // HasLimit. For example, actualTipsAmount 50f with a.model true gives
                    // HasLimit.
                    val limit = if (b.model?.actualTipsAmount == 0f) {
                        TipsLimit.Total
                    } else {
                        if (a.model == false) {
                            TipsLimit.Daily
                        } else {
                            TipsLimit.HasLimit
                        }
                    }

                    val tipsCard =
                        d.model?.firstOrNull { it.currencyCode == "TJS" }
                    // If the user limit model is null, nothing is written and isLoading stays
                    // true.
                    c.model?.let { data ->
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            selectedCard = tipsCard,
                            actualLimit = if (limit == TipsLimit.HasLimit) data.actualTipsAmount else 0f,
                            totalLimit = if (limit == TipsLimit.HasLimit) data.initialTipsAmount else 0f,
                            amount = 0,
                            cards = d.model?.filter { it.currencyCode == "TJS" } ?: emptyList(),
                            hasAlifCards = d.model?.any { it.currencyCode == "TJS" } ?: false,
                            limit = limit
                        )
                    }
                } else {
                    // If no flow has failed yet, for example because one is still loading, the
                    // state is left as it is.
                    if (b is Resource.Error) {
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            error = b.message ?: ""
                        )
                    } else if (a is Resource.Error) {
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            error = a.message ?: ""
                        )
                    } else if (c is Resource.Error) {
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            error = c.message ?: ""
                        )
                    } else if (d is Resource.Error) {
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            error = d.message ?: ""
                        )

                    }
                }
            }.collect()
        }

    }

    fun setAmount(amount: Int) {
        _uiState.value = uiState.value.copy(
            amount = amount
        )
    }

    fun setDays(days: Int) {
        _uiState.value = uiState.value.copy(
            days = days
        )
    }

    fun setSelectedCard(cardPayload: TipsCard) {
        _uiState.value = uiState.value.copy(
            selectedCard = cardPayload
        )
    }
}
