/*
 * Shows the user's cards for an installment and sends them for review. loadCards subscribes to
 * getCards when the view model is created and again on ReloadCards, updating the list, the enable
 * flag and whether to open the add-card screen. isFirstTimeNavigated gates that automatic
 * navigation; MakeDefault clears it, so later empty lists no longer trigger it. SendCards turns on
 * hasLoading, and each review result turns it off and sets either the success flag or the error
 * fields.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.feature.uz.installment.domain.usecases.NasiyaCardUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.SendToReviewUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.CardViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CardIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CardUiState

@HiltViewModel
internal class CardViewModelImpl @Inject constructor(
    private val nasiyaCardUseCase: NasiyaCardUseCase,
    private val sendToReviewUseCase: SendToReviewUseCase,
) : CardViewModel, ViewModel() {

    override val uiState = MutableStateFlow(CardUiState())

    /**
     * Readable from outside but set only here. It starts true, and this class only ever changes it
     * to false.
     */
    var isFirstTimeNavigated = true
        private set

    init {
        loadCards()
    }

    /**
     * With an empty list on the first load, isEnable is false and navigateAddCard is true. After
     * MakeDefault, the same empty list gives navigateAddCard false. loading is set false here but
     * is never set true again on reload.
     */
    private fun loadCards() {
        nasiyaCardUseCase.getCards()
            .onEach { cards ->
                uiState.update { state ->
                    state.copy(
                        loading = false,
                        isEnable = cards.isEmpty().not(),
                        cards = cards,
                        navigateAddCard = cards.isEmpty() && isFirstTimeNavigated,
                    )
                }
            }.launchIn(viewModelScope)
    }

    override fun onEventDispatcher(intent: CardIntent) {
        when (intent) {
            CardIntent.SendCards -> {
                uiState.update { state -> state.copy(hasLoading = true) }
                // Both onEach steps run in order for each emission, so hasLoading is cleared
                // before the success or error flags are set. A status that is neither Success nor
                // Error only clears hasLoading.
                sendToReviewUseCase.invoke()
                    .onEach {
                        uiState.update { state -> state.copy(hasLoading = false) }
                    }
                    .onEach { status ->
                        if (status is ResultData.Success) {
                            uiState.update { state ->
                                state.copy(
                                    isSuccess = true,
                                )
                            }
                        }
                        if (status is ResultData.Error) {
                            // If the error has no message, errorMessage becomes an empty string.
                            uiState.update { state ->
                                state.copy(
                                    hasError = true,
                                    errorMessage = status.error.message.orEmpty(),
                                )
                            }
                        }
                    }.launchIn(viewModelScope)
            }

            CardIntent.MakeDefault ->  {
                // The flag is cleared before the update, so navigateAddCard is written as false;
                // any shown error is dismissed at the same time.
                isFirstTimeNavigated = false
                uiState.update { state ->
                    state.copy(
                        navigateAddCard = isFirstTimeNavigated,
                        hasError = false,
                    )
                }
            }

            CardIntent.ReloadCards -> loadCards()
        }
    }
}
