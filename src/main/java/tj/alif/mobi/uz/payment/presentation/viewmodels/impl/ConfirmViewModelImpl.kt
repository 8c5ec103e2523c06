/*
 * Holds the confirmation sheet's state, filled once at construction from the navigation arguments
 * kept in the SavedStateHandle; nothing in this class changes it afterwards.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.uz.payment.presentation.destinations.ConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.state.ConfirmUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.ConfirmViewModel

@HiltViewModel
class ConfirmViewModelImpl @Inject constructor(
  private val savedStateHandle: SavedStateHandle
) : ViewModel(), ConfirmViewModel {
  override val uiState = MutableStateFlow(ConfirmUiState())

  init {
    // Reads the arguments this destination was opened with, so it depends on navigation to
    // ConfirmBottomSheetDestination having stored them; update then copies them into confirmData
    // and keeps every other default field.
    val args = ConfirmBottomSheetDestination.argsFrom(savedStateHandle)
    uiState.update { it.copy(confirmData = args) }

  }
}
