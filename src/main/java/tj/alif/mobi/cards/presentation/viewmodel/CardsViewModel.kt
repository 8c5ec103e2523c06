/*
 * Keeps the cards screen state in one StateFlow that the card use case feeds. On creation it
 * starts a card refresh, collects the cached card list, loads the card base URL and phone number
 * once, and tracks isAzo. The screen reads uiState and sends intents to onEventDispatcher.
 */
package tj.alif.mobi.cards.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardUIState
import tj.alif.mobi.domain.usecase.cards.CardUseCase

@HiltViewModel
class CardsViewModel @Inject constructor(
    private val cardUseCase: CardUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(CardUIState())
    val uiState: StateFlow<CardUIState> = _uiState

    init {
        getCardsByOrder()
        getCachedCardsByOrder()
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    cardUrl = cardUseCase.getCardBaseUrl(),
                    phoneNumber = cardUseCase.getPhoneNumber()
                )
            }
        }
        // A null emission counts as false.
        cardUseCase.isAzo()
            .onEach { isAzo ->
                _uiState.update { it -> it.copy(isAzo = isAzo == true) }
            }.launchIn(viewModelScope)
    }

    private fun getCachedCardsByOrder() {
        // loading stays true until the cached flow first emits.
        _uiState.update { it.copy(loading = true) }
        cardUseCase.getCachedCardsByOrder()
            .onEach { cards ->
                _uiState.update { it.copy(loading = false) }
                // An empty list only sets the flag and leaves the earlier cards in state.
                if (cards.isEmpty()) {
                    _uiState.update { it.copy(isCardEmpty = true) }
                } else {
                    // Null entries are dropped, so a list of only nulls gives empty cards with
                    // isCardEmpty false.
                    _uiState.update { it.copy(cards = cards.filterNotNull(), isCardEmpty = false) }
                }
            }.launchIn(viewModelScope)
    }

    private fun getCardsByOrder() {
        viewModelScope.launch {
            // Its return value is not used; the cards reach the state through the cached flow.
            cardUseCase.getCardsByOrder()
        }
    }

    fun onEventDispatcher(intent: CardIntent) {
        when (intent) {
            CardIntent.GetCards -> {
                // Each GetCards starts another collection alongside any earlier ones.
                getCachedCardsByOrder()
            }
        }
    }
}
