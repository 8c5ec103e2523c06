/*
 * Holds the state of the payment result screen in one state flow. On creation it copies the
 * description, amount and type from the navigation arguments into that state. After that the state
 * changes only through a home-navigation intent and a date setter. Each change is an atomic copy
 * through update.
 */
package tj.alif.mobi.showqr.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.showqr.presentation.destinations.BmlPayResultScreenDestination
import tj.alif.mobi.showqr.presentation.viewmodel.BmlPayResultViewModel

@HiltViewModel
class BmlPayResultViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle
): BmlPayResultViewModel,ViewModel() {
    override val uiState = MutableStateFlow(
        PaymentResultUIState()
    )

    init {
        // Reads the arguments the destination was opened with from the SavedStateHandle.
        val navArgs = BmlPayResultScreenDestination.argsFrom(savedStateHandle)

        uiState.update {
            it.copy(description = navArgs.description, amount = navArgs.amount, type = navArgs.type)
        }
    }
    override fun eventDispatcher(intent: PaymentResultIntent) {
        when(intent){
            is PaymentResultIntent.NavigateHome -> uiState.update {
                it.copy(navigateHomeState = intent.value)
            }
            else -> Unit
        }
    }

    override fun setDate(date: String) {
        uiState.update {
            it.copy(date = date)
        }
    }
}
