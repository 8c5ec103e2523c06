/*
 * A Hilt view model for a QR-payment invoice list keeps one immutable state object in a StateFlow
 * and pushes one-off events through a buffered channel read as a flow. getInvoiceListQRPayment
 * sends a JSON body to the repository and maps each Resource emission onto state fields or events.
 * A successful load chains into getLimits, which fills the limit field. onIntent turns screen
 * intents into navigation events or direct state flags. Repository flows are collected on the IO
 * dispatcher, while each state update and send is launched again in viewModelScope, which runs on
 * the main dispatcher by default.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.installment.data.repository.InstallmentMainRepository

@HiltViewModel
class InvoiceListQRPaymentViewModel @Inject constructor(
    private val installmentMainRepo: InstallmentMainRepository,
) : ViewModel() {
    /**
     * Every change goes through update with copy, so fields set by the invoice collector, the
     * limits collector and onIntent are merged rather than overwritten.
     */
    private val mutableStateFlow = MutableStateFlow(InvoiceListState())
    val stateFlow = mutableStateFlow.asStateFlow()

    /**
     * Events wait in the buffer until the screen collects them; receiveAsFlow hands each event to
     * a single collector, so an event is consumed once.
     */
    private val invoiceListEventChannel = Channel<InvoiceListEvent>(Channel.BUFFERED)
    val invoiceListEventFlow = invoiceListEventChannel.receiveAsFlow()

    fun getInvoiceListQRPayment(body: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
            installmentMainRepo.getActiveInvoiceQRPayment(body.toJsonRequestBody())
                .collect { invoiceQRPayment ->
                    viewModelScope.launch {
                        // Each emission is handled in its own coroutine on viewModelScope, so the
                        // channel send can suspend without stalling collection on IO.
                        when (invoiceQRPayment) {
                            is Resource.Error -> {
                                // These codes open the limit bottom sheet instead of showing an error
                                if (invoiceQRPayment.message == "1589" || invoiceQRPayment.message == "404") {
                                    // For message "1589" or "404", loading stops and isHasLimit
                                    // becomes true while forwardBtnStatus is left untouched; then
                                    // a BottomSheetState(true) event opens the sheet.
                                    mutableStateFlow.update {
                                        it.copy(
                                            isLoading = false,
                                            isHasLimit = true
                                        )
                                    }
                                    invoiceListEventChannel.send(InvoiceListEvent.BottomSheetState(true))
                                } else {
                                    // Any other error code goes to the screen as error text; if
                                    // the message is null, toString yields the text "null".
                                    invoiceListEventChannel.send(
                                        InvoiceListEvent.ErrorChanged(
                                            true,
                                            invoiceQRPayment.message.toString()
                                        )
                                    )
                                    // Clearing forwardBtnStatus keeps the user from moving on
                                    // after a failed load.
                                    mutableStateFlow.update {
                                        it.copy(
                                            isLoading = false,
                                            forwardBtnStatus = false
                                        )
                                    }
                                }
                            }

                            is Resource.Loading -> {
                                // The forward button stays disabled while the request is in
                                // flight.
                                mutableStateFlow.update {
                                    it.copy(
                                        isLoading = true,
                                        forwardBtnStatus = false
                                    )
                                }
                            }

                            is Resource.Success -> {
                                // getLimits starts on IO, so this update usually lands first.
                                // Trace: isLoading false here, then limits Loading sets it true,
                                // then limits Success sets it false with the limit.
                                getLimits()
                                mutableStateFlow.update {
                                    it.copy(
                                        isLoading = false,
                                        isSuccess = true,
                                        invoiceList = invoiceQRPayment.model
                                    )
                                }
                            }

                            is Resource.Empty -> {
                                // isEmpty lets the screen show an empty list state; isSuccess is
                                // not set on this path.
                                mutableStateFlow.update {
                                    it.copy(
                                        isLoading = false,
                                        forwardBtnStatus = false,
                                        isEmpty = true
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
        }
    }

    fun getLimits() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only Loading and Success change state; any other Resource the limits flow emits is
            // ignored.
            installmentMainRepo.getLimits().collect { limit ->
                viewModelScope.launch {
                    when (limit) {
                        is Resource.Loading -> {
                            mutableStateFlow.update {
                                it.copy(isLoading = true)
                            }
                        }

                        is Resource.Success -> {
                            mutableStateFlow.update {
                                it.copy(
                                    isLoading = false,
                                    limit = limit.model
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Navigation intents become events for the screen to act on, and the remaining intents only
     * overwrite one state flag each.
     */
    fun onIntent(intent: InvoiceListIntent) {
        when (intent) {
            is InvoiceListIntent.NavigateUp -> {
                // send suspends only when the buffer is full; otherwise the event is queued at
                // once.
                viewModelScope.launch(Dispatchers.IO) {
                    invoiceListEventChannel.send(InvoiceListEvent.NavigateUp)
                }
            }

            is InvoiceListIntent.OpenNextScreen -> {
                viewModelScope.launch(Dispatchers.IO) {
                    invoiceListEventChannel.send(InvoiceListEvent.OpenNextScreen)
                }
            }

            is InvoiceListIntent.LimitChanged -> {
                // This lets the screen reset isHasLimit, for example after the limit bottom sheet
                // is dismissed.
                viewModelScope.launch {
                    mutableStateFlow.update {
                        it.copy(isHasLimit = intent.isLimit)
                    }
                }
            }

            is InvoiceListIntent.ForwardButtonStatusChanged -> {
                viewModelScope.launch {
                    mutableStateFlow.update {
                        it.copy(forwardBtnStatus = intent.status)
                    }
                }
            }

            is InvoiceListIntent.ExpiredStatusChanged -> {
                viewModelScope.launch {
                    mutableStateFlow.update {
                        it.copy(expiredQRCode = intent.status)
                    }
                }
            }
        }
    }

    /**
     * Actions the screen reports to onIntent; the data classes carry the new value for a single
     * state flag.
     */
    sealed class InvoiceListIntent {
        object NavigateUp : InvoiceListIntent()

        object OpenNextScreen : InvoiceListIntent()

        data class LimitChanged(
            val isLimit: Boolean
        ) : InvoiceListIntent()

        data class ForwardButtonStatusChanged(
            val status: Boolean
        ) : InvoiceListIntent()

        data class ExpiredStatusChanged(
            val status: Boolean
        ) : InvoiceListIntent()
    }

    /**
     * One-off signals sent through invoiceListEventChannel, as opposed to lasting values kept in
     * stateFlow.
     */
    sealed class InvoiceListEvent {
        object NavigateUp : InvoiceListEvent()

        object OpenNextScreen : InvoiceListEvent()

        data class BottomSheetState(
            val status: Boolean
        ) : InvoiceListEvent()

        /**
         * Only the non-limit error path sends this event, always with isError set to true.
         */
        data class ErrorChanged(
            val isError: Boolean,
            val errorText: String
        ) : InvoiceListEvent()
    }
}
