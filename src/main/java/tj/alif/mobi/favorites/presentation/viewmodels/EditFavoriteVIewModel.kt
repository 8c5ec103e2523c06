/*
 * Holds the editable title and amount for the edit-favorite bottom sheet and decides whether its
 * confirm button is enabled. The state starts from the destination's navigation arguments. Each
 * change intent trims the new text, stores it, and then recomputes the enable flag from the stored
 * values. The flag update must come after the field update, because checkTitleAndAmount reads the
 * current state value rather than the incoming intent.
 */
package tj.alif.mobi.favorites.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.favorites.presentation.destinations.EditFavoriteBottomSheetDestination
import tj.alif.mobi.favorites.presentation.viewmodels.intents.EditFavoriteIntent
import tj.alif.mobi.favorites.presentation.viewmodels.uistates.EditFavoriteUIState

@HiltViewModel
class EditFavoriteVIewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _uiState = MutableStateFlow(EditFavoriteUIState())
    val uiState: StateFlow<EditFavoriteUIState> = _uiState
    init {
        val args = EditFavoriteBottomSheetDestination.argsFrom(savedStateHandle)
        // Seeds both fields from the navigation arguments before the flag is computed, so the
        // button state on opening reflects them.
        _uiState.update {
            it.copy(
                titleEditBottomSheet = args.title,
                amountEditBottomSheet = args.amount,
            )
        }
        _uiState.update {
            it.copy(
                enableEditBottomSheetButton = checkTitleAndAmount()
            )
        }
    }

    /**
     * True only when both stored fields are non-empty. For example, title "Rent" with amount ""
     * gives false.
     */
    private fun checkTitleAndAmount(): Boolean {
        return _uiState.value.titleEditBottomSheet.isNotEmpty() &&
                _uiState.value.amountEditBottomSheet.isNotEmpty()
    }

    fun onEventDispatcher(intent: EditFavoriteIntent) {
        when(intent) {
            is EditFavoriteIntent.ChangeAmountEditBottomSheet -> {
                // Trimming means input made only of spaces is stored as empty, which disables the
                // button.
                _uiState.update {
                    it.copy(
                        amountEditBottomSheet = intent.value.trim()
                    )
                }
                _uiState.update {
                    it.copy(
                        enableEditBottomSheetButton = checkTitleAndAmount()
                    )
                }
            }
            is EditFavoriteIntent.ChangeTitleEditBottomSheet -> {
                _uiState.update {
                    it.copy(
                        titleEditBottomSheet = intent.value.trim()
                    )
                }
                _uiState.update {
                    it.copy(
                        enableEditBottomSheetButton = checkTitleAndAmount()
                    )
                }
            }
        }
    }



}
