/*
 * Holds the state of a card settings screen and turns screen intents into card operations. The
 * init block fills name, id and token from the navigation arguments stored in the saved state
 * handle. onEventDispatcher is the single public entry point: it either edits the state directly
 * (dialog flags, name input) or starts a use-case flow. Each flow is collected in viewModelScope,
 * so it stops when the view model is cleared, and every result is folded into the one
 * CardSettingsUIState that the screen observes through uiState.
 */
package tj.alif.mobi.cards.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.cards.presentation.destinations.CardSettingsScreenDestination
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardSettingsIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardSettingsUIState
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.usecase.cards.CardUseCase

@HiltViewModel
class CardSettingsViewModel @Inject constructor(
    private val cardUseCase: CardUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Only this class writes the mutable flow; the screen sees it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(CardSettingsUIState())
    val uiState: StateFlow<CardSettingsUIState> = _uiState

    init {
        // Runs before any intent can arrive, so ChangeCardName and UpdateCardDetails can rely on
        // cardToken and cardId already being set.
        val args = CardSettingsScreenDestination.argsFrom(savedStateHandle)
        _uiState.update {
            it.copy(cardName = args.cardName, cardId = args.cardId, cardToken = args.cardToken)
        }
    }


    private fun blockCard(id: String) {
        // Clearing errorMessage here keeps an earlier failure's text from showing while the new
        // request runs.
        _uiState.update { it.copy(isLoading = true, errorMessage = "") }
        cardUseCase.blockCard(id)
            .onEach { result ->
                _uiState.update { it.copy(isLoading = false) }
                // isLoading has already been reset for every emitted result, including those that
                // fall through to the else branch.
                when (result) {
                    is ResultData.Success -> {
                        result.data
                        _uiState.update { it.copy(showSuccess = true) }
                    }

                    is ResultData.Error -> {
                        // A null message becomes an empty string, the same value used above to
                        // mean no error.
                        _uiState.update { it.copy(errorMessage = result.error.message.orEmpty()) }
                    }
                    else -> Unit
                }
            }.launchIn(viewModelScope)
    }

    private fun changeCardName(cardName: String, id: String) {
        _uiState.update { it.copy(isLoading = true, errorMessage = "") }
        cardUseCase.updateCardName(cardName, id)
            .onEach { result ->
                _uiState.update { it.copy(isLoading = false) }
                when (result) {
                    is ResultData.Success -> {
                        result.data
                        _uiState.update { it.copy(showSuccess = true) }
                    }

                    is ResultData.Error -> {
                        _uiState.update { it.copy(errorMessage = result.error.message.orEmpty()) }
                    }
                    else -> Unit
                }
            }.launchIn(viewModelScope)
    }

    private fun deleteCard(id: String) {
        // Unlike blockCard and changeCardName, this does not reset errorMessage, so an earlier
        // error stays until a new result replaces it.
        _uiState.update { it.copy(isLoading = true) }
        cardUseCase.deleteCardById(id)
            .onEach { result ->
                _uiState.update { it.copy(isLoading = false) }
                when (result) {
                    is ResultData.Success -> {
                        result.data
                        // Deletion sets isCardDeleted rather than showSuccess, so the screen can
                        // react to it separately.
                        _uiState.update { it.copy(isCardDeleted = true) }
                    }

                    is ResultData.Error -> {
                        _uiState.update { it.copy(errorMessage = result.error.message.orEmpty()) }
                    }
                    else -> Unit
                }
            }.launchIn(viewModelScope)
    }

    private fun getCardById(id: String) {
        // A null card clears both name and token to empty strings instead of keeping the previous
        // values, and the token is taken from the card's id.
        cardUseCase.getCardById(id).onEach { card ->
            _uiState.update {
                it.copy(
                    cardName = card?.cardName ?: "",
                    cardToken = card?.id ?: "",
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: CardSettingsIntent) {
        when (intent) {
            is CardSettingsIntent.BlockCard -> {
                blockCard(intent.id)
            }

            is CardSettingsIntent.ChangeCardName -> {
                // The intent's own fields are ignored: the name sent is whatever ChangedValue last
                // accepted, and the token comes from the current state.
                changeCardName(uiState.value.cardName, uiState.value.cardToken)
            }

            is CardSettingsIntent.ChangedValue -> {
                // Input longer than 20 characters is dropped outright. For example, a 21-character
                // value leaves the previous name in place.
                if (intent.value.length <= 20)
                    _uiState.update { it.copy(cardName = intent.value) }
            }

            is CardSettingsIntent.DeleteCard -> {
                deleteCard(intent.id)
            }

            // Closing resets both dialog flags, so one intent dismisses either dialog.
            CardSettingsIntent.Close -> {
                _uiState.update { it.copy(isblockCard = false) }
                _uiState.update { it.copy(isdeleteCard = false) }
            }

            is CardSettingsIntent.IsBlockCard -> {
                _uiState.update { it.copy(isblockCard = true) }
            }

            is CardSettingsIntent.IsDeleteCard -> {
                _uiState.update { it.copy(isdeleteCard = true) }
            }

            is CardSettingsIntent.UpdateCardDetails -> {
                // Reloads using the cardId taken from the navigation arguments at init.
                getCardById(uiState.value.cardId)
            }
        }
    }
}
