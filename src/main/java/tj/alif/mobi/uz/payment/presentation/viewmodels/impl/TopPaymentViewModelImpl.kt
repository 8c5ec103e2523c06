/*
 * A Hilt view model for a top-payments screen that exposes one mutable UI state flow. On
 * construction it subscribes to the favorites use case's top-payments stream and chooses a payment
 * route once from the user's test group. Each top-payments emission clears the loading flag and
 * replaces the list. Screen intents arrive through eventDispatcher, and its one handled intent
 * sends an analytics event.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.uz.payment.domain.usecase.FavoriteUseCase
import tj.alif.mobi.uz.payment.presentation.intents.TopPaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.TopPaymentUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.TopPaymentViewModel

@HiltViewModel
class TopPaymentViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val favoriteUseCase: FavoriteUseCase,
    private val testGroupUseCase: TestGroupUseCase,
    private val mixPanelUseCase: MixPanelUseCase
) : TopPaymentViewModel,
    ViewModel() {

    /**
     * Starts from a default TopPaymentUiState, and each writer changes it through update, which
     * swaps atomically, so the list and route writes keep each other's fields.
     */
    override val uiState = MutableStateFlow(
        TopPaymentUiState()
    )

    init {
        // Collection is tied to viewModelScope, so it stops when the view model is cleared.
        // Loading stays at its default until the first emission arrives.
        favoriteUseCase.getTopPayments()
            .onEach { topPayments ->
                uiState.update { uiState ->
                    uiState.copy(
                        loading = false,
                        topPayments = topPayments
                    )
                }
            }
            .launchIn(viewModelScope)

        // Runs synchronously during init. A group string equal to TestGroup.A.name selects
        // "payment_screen". Any other string selects "payment_account_screen", for example a group
        // B value or an unrecognised value.
        testGroupUseCase.getTestGroup().let { testGroup ->
            uiState.update { uiState ->
                uiState.copy(
                    paymentRoute = if (testGroup == TestGroup.A.name)
                        "payment_screen" else "payment_account_screen"
                )
            }
        }
    }

    /**
     * The when covers one intent, so any new TopPaymentIntent case needs its own branch here.
     */
    override fun eventDispatcher(intent: TopPaymentIntent) {
        when(intent) {
            TopPaymentIntent.SendMixPanelEventForFrequents -> {
                // Launched in viewModelScope so sendEvent can suspend without blocking the caller.
                // The event is dropped if the scope is cancelled first.
                viewModelScope.launch {
                    MixPanelProperty(
                        eventName = MixPanelEvents.PROVIDER_SELECTED.value,
                        key = "method",
                        value = MixPanelEventValues.PAYMENT_FREQUENT.value
                    ).let { property ->
                        mixPanelUseCase.sendEvent(property)
                    }
                }
            }
        }
    }
}
