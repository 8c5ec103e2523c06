/*
 * Holds the payment-methods screen state and fills it from PaymentMethodUseCase. A
 * LoadPaymentMethodData intent starts two collections in viewModelScope, one for the methods list
 * and one for limits. When the list arrives, a third collection refreshes card balances and
 * replaces the list with the result. All three write into one PaymentMethodState flow, so they
 * share the loading flag and the single error field.
 */
package tj.alif.paymentmethods.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.paymentmethods.domain.PaymentMethodUseCase

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    private val paymentMethodUseCase: PaymentMethodUseCase
): ViewModel() {

    /**
     * Every write goes through update, an atomic read-modify-write, so the concurrent collectors
     * each change only their own fields without losing the others' changes.
     */
    private val _paymentMethodsState = MutableStateFlow(PaymentMethodState())
    val paymentMethodsState: StateFlow<PaymentMethodState> = _paymentMethodsState.asStateFlow()

    private fun loadData(includedMethods : List<String>, context : Context) {

        paymentMethodUseCase.getPaymentMethods(context, includedMethods).onEach {
            when (it) {
                is Resource.Success -> {
                    _paymentMethodsState.update { state ->
                        state.copy(error = "", paymentMethods = it.model)
                    }
                    // Balances are fetched only after a successful list. isLoading stays true from
                    // the Loading branch until this refresh reports Success or Error, and a null
                    // model is passed on as an empty list.
                    updateCardsBalances(context, it.model ?: emptyList())
                }

                is Resource.Loading -> {
                    _paymentMethodsState.update { state ->
                        state.copy(isLoading = true)
                    }
                }

                is Resource.Error -> {
                    // A failed list ends loading and drops any earlier list, so the UI sees null
                    // methods together with the message.
                    _paymentMethodsState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = it.message ?: "",
                            paymentMethods = null
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)

        // Limits are collected in parallel with the list and never touch isLoading. Because error
        // is shared, a limits Success clears a message set by a list Error, and the reverse also
        // holds.
        paymentMethodUseCase.getLimits().onEach {
            when (it) {
                is Resource.Success -> {
                    _paymentMethodsState.update { state ->
                        state.copy(error = "", limits = it.model)
                    }
                }

                is Resource.Error -> {
                    _paymentMethodsState.update { state ->
                        state.copy(
                            error = it.message ?: "",
                            limits = null
                        )
                    }
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun updateCardsBalances(context: Context, cards : List<PaymentMethodProps>) {
        paymentMethodUseCase.updateCardsBalances(context, cards).onEach {

            when (it) {
                is Resource.Success -> {
                    // The balance-updated list replaces the one stored by loadData and ends
                    // loading.
                    _paymentMethodsState.update { state ->
                        state.copy(isLoading = false, error = "", paymentMethods = it.model)
                    }
                }

                is Resource.Error -> {
                    _paymentMethodsState.update { state ->
                        state.copy(isLoading = false, error = it.message ?: "")
                    }
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI intents; each LoadPaymentMethodData starts new collections.
     */
    fun onEventDispatcher(intent: PaymentMethodIntent) {
        when (intent) {
            is PaymentMethodIntent.LoadPaymentMethodData -> {
                loadData(intent.includedMethods, intent.context)
            }
        }
    }
}
