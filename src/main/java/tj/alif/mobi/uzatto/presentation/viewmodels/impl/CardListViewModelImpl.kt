/*
 * Fills the state of a card-selection bottom sheet once, at creation. The navigation arguments
 * supply the list of payment methods, and the use case supplies the base URL for card images.
 * uiState is a public MutableStateFlow, so any holder of the view model can also write it.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.uzatto.domain.usecases.AttoUseCase
import tj.alif.mobi.uzatto.presentation.arguments.CardListArgs
import tj.alif.mobi.uzatto.presentation.destinations.SelectCardListBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.CardListUIState

@HiltViewModel
class CardListViewModelImpl @Inject constructor(
    private val attoUseCase: AttoUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val uiState = MutableStateFlow(
        CardListUIState()
    )

    init {
        val args: CardListArgs =
            SelectCardListBottomSheetDestination.argsFrom(savedStateHandle)

        uiState.update {
            // A null paymentsMethod gives an empty card list.
            it.copy(cards = args.paymentsMethod?.toList() ?: emptyList())
        }

        // This is called synchronously in init, and a null result is stored as an empty baseUrl.
        val imageBaseUrl = attoUseCase.getImageBaseUrl()
        uiState.update {
            it.copy(baseUrl = imageBaseUrl ?: "")
        }
    }

}
