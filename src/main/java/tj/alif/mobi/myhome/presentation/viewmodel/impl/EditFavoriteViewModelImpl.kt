/*
 * Holds the editable account and amount for the favorite-edit bottom sheet. It seeds both fields
 * from navigation arguments, then updates them from user intents. After every change it recomputes
 * whether saving is allowed.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.myhome.presentation.destinations.EditFavoriteBottomSheetDestination
import tj.alif.mobi.myhome.presentation.intent.EditFavoriteIntent
import tj.alif.mobi.myhome.presentation.state.EditFavoriteUIState
import tj.alif.mobi.myhome.presentation.viewmodel.EditFavoriteViewModel

@HiltViewModel
class EditFavoriteViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), EditFavoriteViewModel {
    override val uiState: MutableStateFlow<EditFavoriteUIState> =
        MutableStateFlow(
            EditFavoriteUIState()
        )

    init {
        EditFavoriteBottomSheetDestination.argsFrom(savedStateHandle).let { args ->
            uiState.update {
                it.copy(
                    account = args.account.trim(),
                    amount = args.amount.trim().toLong().round()
                )
            }
        }
        // Computes enableSave for the seeded values, so a sheet opened with an empty account
        // starts with saving disabled.
        validateFields()
    }

    private fun validateFields() {
        uiState.update {
            it.copy(
                enableSave = uiState.value.amount.isNotEmpty() && uiState.value.account.isNotEmpty()
            )
        }
    }

    override fun eventDispatcher(intent: EditFavoriteIntent) {
        when(intent){
            is EditFavoriteIntent.AccountChanged -> {
                // Trimming means an input of spaces only becomes empty, which disables saving.
                uiState.update { it.copy(account = intent.account.trim()) }
                validateFields()
            }
            is EditFavoriteIntent.AmountChanged -> {
                // Typed amounts are stored trimmed but not parsed or rounded, unlike the initial
                // value.
                uiState.update { it.copy(amount = intent.amount.trim()) }
                validateFields()
            }
        }
    }

}
