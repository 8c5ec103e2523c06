/*
 * Loads the user's credits when the ViewModel is created and splits them into active and closed
 * lists in uiState. It also stores the switcher selection sent through intents. The credits flow
 * stays collected in viewModelScope, so each new emission replaces both lists.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.installment.domain.usecases.CreditsUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.CreditsViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditsUiState

@HiltViewModel
class CreditsViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val creditsUseCase: CreditsUseCase
): ViewModel(), CreditsViewModel {

    override val uiState = MutableStateFlow(CreditsUiState())

    init {
        loadCredits()
    }

    private fun loadCredits() {
        creditsUseCase.getCredits()
            .onEach { creditList ->
                uiState.update {
                    // CANCEL and DELETED credits are left out of the active list and are not
                    // CLOSED, so they appear in neither list. Each emission clears the loading
                    // flag.
                    it.copy(
                        loading = false,
                        activeCredits = creditList.filter { it.statusKey != "CLOSED" &&
                                it.statusKey != "CANCEL" && it.statusKey != "DELETED"},
                        closedCredits = creditList.filter { it.statusKey == "CLOSED" })
                }
            }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: CreditIntent) {
        when (intent) {
            is CreditIntent.ChangeSwitcherState -> {
                uiState.update {
                    // Both flags are copied exactly as the intent gives them, and nothing here
                    // keeps them mutually exclusive.
                    it.copy(
                        isClosedSelected = intent.closed, isActiveSelected = intent.active
                    )
                }
            }
        }
    }
}
