/*
 * Keeps the card-rename screen state in a StateFlow that only this class writes. Text edits
 * replace the name. The rename request maps the use case's Resource stream onto loading, success
 * and error. clearState returns every field to its starting value.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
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
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.feature.tj.cards.domain.usecase.CardsUseCase
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardRenameUiState

@HiltViewModel
class CardRenameViewModel @Inject constructor(
    private val cardsUseCase: CardsUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        CardRenameUiState()
    )
    val uiState: StateFlow<CardRenameUiState> = _uiState

    /**
     * Keeps the whole TextFieldValue, so cursor and selection survive, and leaves the other fields
     * as they are.
     */
    fun changeName(
        input: TextFieldValue
    ) {
        _uiState.update {
            it.copy(name = input)
        }
    }

    fun clearState() {
        _uiState.update {
            it.copy(name = TextFieldValue(""), isLoading = false, success = false, error = "")
        }
    }

    /**
     * Each call starts its own collection in viewModelScope. Loading sets only isLoading, so a
     * success or error from an earlier call stays until clearState.
     */
    fun changeName(
        cardName: String,
        id: String
    ) {
        cardsUseCase.changeName(cardName, id).onEach { resource: Resource<SimpleModel> ->
            when (resource) {
                is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }
                is Resource.Success -> _uiState.update { it.copy(isLoading = false, success = true) }
                is Resource.Error -> _uiState.update { it.copy(isLoading = false, error = resource.message ?: "") }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
