/*
 * Backs the balance-management bottom sheet. It seeds the hidden-balance flag from navigation
 * arguments, then mirrors the card list from the use case into state. Both intents are published
 * on the shared EventBus balanceManage stream. Only the total-balance intent also changes local
 * state. All state lives in one MutableStateFlow, which the interface exposes as a StateFlow.
 */
package tj.alif.mobi.home.presentation.viewmodel.impl

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.card.BalanceManageType
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.destinations.BalanceManageBottomSheetDestination
import tj.alif.mobi.home.presentation.viewmodel.BalanceViewModel
import tj.alif.mobi.home.presentation.viewmodel.intent.BalanceIntent
import tj.alif.mobi.home.presentation.viewmodel.state.BalanceUiState

@HiltViewModel
class BalanceViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val homeUseCase: HomeUseCase
) : ViewModel(), BalanceViewModel {

    /**
     * Starts as a default BalanceUiState. init sets isBalanceHidden first, then replaces onlyCards
     * each time a card list arrives.
     */
    override val uiState = MutableStateFlow(BalanceUiState())

    init {
        // Read in init, so the hidden flag is in state before any collector of uiState subscribes.
        val argument = BalanceManageBottomSheetDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                isBalanceHidden = argument.isBalanceHide
            )
        }
        // Collected in viewModelScope until the view model is cleared. Each emitted list replaces
        // onlyCards wholesale.
        homeUseCase.getCards().onEach { list ->
            uiState.update {
                it.copy(
                    onlyCards = list
                )
            }
        }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: BalanceIntent) {
        when (intent) {
            is BalanceIntent.ChangeCardTotalBalance -> {
                viewModelScope.launch {
                    // Wrapped in a coroutine because emit is a suspend call. This intent leaves
                    // local state untouched.
                    EventBus.balanceManage.emit(
                        BalanceManageType.ChangeCardTotalBalance(
                            intent.cardData
                        )
                    )
                }
            }

            is BalanceIntent.ChangeTotalBalance -> {
                viewModelScope.launch {
                    EventBus.balanceManage.emit(
                        BalanceManageType.ChangeTotalBalance(
                            intent.status
                        )
                    )
                }
                // Status is the inverse of hidden: status true gives isBalanceHidden false. The
                // update runs right after launch returns, without waiting for the emit to finish.
                uiState.update {
                    it.copy(
                        isBalanceHidden = intent.status.not()
                    )
                }
            }
        }
    }
}
