/*
 * Loads the card list on creation and, on request, fetches one card's details with the fixed field
 * "pan", exposing all results through one state flow. Each intent is handled in onEventDispatcher,
 * and flows are collected in viewModelScope, so they stop when the view model is cleared.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.cardlist

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.domain.usecase.cards.CardUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class CardsListViewModel @Inject constructor(private val transferUseCase: TransferUseCase, private val cardUseCase: CardUseCase) : ViewModel() {
    private val _uiState: MutableStateFlow<CardsListUIState> = MutableStateFlow(CardsListUIState())
    val uiState: StateFlow<CardsListUIState> = _uiState


    init {
        // Runs at construction, so the card flow is collected before any screen intent arrives.
        onEventDispatcher(CardsListIntent.GetCards)
    }

    fun onEventDispatcher(intent: CardsListIntent) {
        when (intent) {
            is CardsListIntent.GetCards -> {
                // Each GetCards call starts another collector, and each emission replaces the
                // whole card list.
                transferUseCase.getOnlyCards()
                    .onEach { list ->
                        _uiState.update { it.copy(cards = list) }
                    }.launchIn(viewModelScope)
            }

            is CardsListIntent.GetCardDetails -> {
                // Loading is cleared in the collector on each emission, whether or not a value
                // came back.
                _uiState.update { it.copy(loading = true) }
                cardUseCase.getCardDetails(
                    intent.id,
                    "pan",
                    intent.gate
                ).onEach { bin ->
                    _uiState.update { it.copy(loading = false) }
                    // A null result only clears loading. A non-null one stores the value and sets
                    // backHandler to true, which ChangeStateBack can reset.
                    if (bin != null) {
                        _uiState.update { it.copy(cardBin = bin, backHandler = true) }
                    }
                }.launchIn(viewModelScope)
            }

            is CardsListIntent.ChangeStateBack -> {
                _uiState.update { it.copy(backHandler = intent.value) }
            }
        }
    }
}
