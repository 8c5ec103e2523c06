/*
 * A Hilt view model runs an installment calculator for paying a QR invoice.
 * getInstallmentCondition loads the merchant's conditions and turns them into a JSON body with one
 * entry per condition at the given price. It passes that body to getInvoiceCalculate, whose
 * results fill the screen state, while createCredit submits a payment body and emits a
 * success-page event. Screen state lives in one MutableStateFlow that is exposed read-only,
 * one-time events go through a buffered channel, and onIntent maps UI intents to state changes or
 * events. Network flows are collected on an IO dispatcher, and each emission is handled in a new
 * viewModelScope coroutine on the main dispatcher.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import tj.alif.mobi.core.database.di.IoDispatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.invoice.InvoiceCalculatorData
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.installment.data.models.invoice.CreditSuccessPageData
import tj.alif.mobi.installment.data.repository.InstallmentMainRepository
import tj.alif.mobi.installment.data.repository.MerchantRepository

/**
 * The injected IoDispatcher is used by getInvoiceCalculate and createCredit, while
 * getInstallmentCondition launches on Dispatchers.IO directly.
 */
@HiltViewModel
class InvoiceCalculatorViewModel @Inject constructor(
    @IoDispatcher private val IoDispatcher: CoroutineDispatcher,
    private val merchantRepo: MerchantRepository,
    private val installmentMainRepo: InstallmentMainRepository
) : ViewModel() {

    /**
     * Every handler changes state through update, which applies its copy atomically, so coroutines
     * running at the same time do not lose each other's field changes.
     */
    private val mutableStateFlow =
        MutableStateFlow(InvoiceCalculatorState())

    /**
     * Handed out by getStateFlow so that collectors can read the state but cannot write it.
     */
    private val stateFlow: StateFlow<InvoiceCalculatorState> = mutableStateFlow.asStateFlow()

    /**
     * With BUFFERED capacity, send returns without suspending while the buffer has room, and
     * events sent before the UI starts collecting wait in the buffer.
     */
    private val invoiceCalculatorEventChannel =
        Channel<InvoiceCalculatorEvent>(capacity = Channel.BUFFERED)

    /**
     * receiveAsFlow gives each event to only one collector, so an event is consumed once rather
     * than replayed.
     */
    private val invoiceCalculatorEventFlow = invoiceCalculatorEventChannel.receiveAsFlow()


    /**
     * Only getInstallmentCondition calls this, with a body shaped as {"data": [...]}.
     */
    private fun getInvoiceCalculate(calculateBody: JSONObject) {
        viewModelScope.launch(IoDispatcher) {
            installmentMainRepo.getInvoiceCalculateQRPayment(calculateBody.toJsonRequestBody())
                .collect {
                    // Each emission is handled in its own coroutine, because the Error branch
                    // calls the suspending send on the channel.
                    viewModelScope.launch {
                        when (it) {
                            is Resource.Success -> {
                                // If Success carries a null model, state is left as it was,
                                // including any isLoading set by an earlier Loading.
                                it.model?.let { data ->
                                    mutableStateFlow.update { state ->
                                        state.copy(
                                            isLoading = false,
                                            isError = false,
                                            calculateModel = data
                                        )
                                    }
                                }
                            }

                            is Resource.Loading -> {
                                mutableStateFlow.update { state ->
                                    state.copy(
                                        isLoading = true,
                                        isError = false
                                    )
                                }
                            }

                            is Resource.Error -> {
                                // The error is both sent as a one-time event and stored in state,
                                // and the event text comes from message.toString().
                                invoiceCalculatorEventChannel.send(
                                    InvoiceCalculatorEvent.ErrorChanged(
                                        isError = true,
                                        errorText = it.message.toString()
                                    )
                                )
                                mutableStateFlow.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        isError = true,
                                        errorText = it.message!!
                                    )
                                }
                            }

                            is Resource.Empty -> {
                                // Empty also switches off the create-credit button, so the user
                                // cannot create a credit without a calculation.
                                mutableStateFlow.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        isError = false,
                                        createCreditBtnStatus = false,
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

    /**
     * data is never sent to the server; it is only passed on in OpenSuccessPage when the call
     * succeeds. Whatever model the response carries on Success is not read.
     */
    fun createCredit(payBody: JSONObject, data: CreditSuccessPageData) {
        viewModelScope.launch(IoDispatcher) {
            installmentMainRepo.createCreditInvoiceQRPayment(payBody.toJsonRequestBody())
                .collect {
                    viewModelScope.launch {
                        when (it) {
                            is Resource.Success -> {
                                mutableStateFlow.update { state ->
                                    state.copy(
                                        isLoading = false
                                    )
                                }
                                // isLoading is cleared first, so the screen has left its loading
                                // state by the time it opens the success page.
                                invoiceCalculatorEventChannel.send(
                                    InvoiceCalculatorEvent.OpenSuccessPage(
                                        successPageData = data
                                    )
                                )
                            }

                            is Resource.Error -> {

                                // Unlike getInvoiceCalculate, an error here only changes state and
                                // sends no ErrorChanged event.
                                mutableStateFlow.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        isError = true,
                                        errorText = it.message.toString()
                                    )
                                }
                            }

                            is Resource.Empty -> {
                                mutableStateFlow.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        isEmpty = true
                                    )
                                }
                            }

                            is Resource.Loading -> {
                                // Only isLoading is set here, so an earlier isError stays as it
                                // was while loading.
                                mutableStateFlow.update { state ->
                                    state.copy(isLoading = true)
                                }
                            }
                            else -> {}
                        }
                    }

                }
        }
    }


    /**
     * price becomes application_amount for every condition. For example, two conditions with
     * durations 3 and 6 and a price of 1000 give
     * {"data":[{...,"application_amount":1000,"duration":3},{...,"application_amount":1000,"duration":6}]}.
     */
    fun getInstallmentCondition(merchantID: Int, price: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            merchantRepo.getMerchantConditions(merchantId = merchantID).collect { result ->
                viewModelScope.launch {
                    // Loading, Error and Empty results from the conditions request are ignored
                    // here, so they cause no state change.
                    if (result is Resource.Success) {
                        val array = JSONArray()
                        // put(index, …) with indices counting up from zero keeps the array in the
                        // same order as the conditions list. A null model leaves the array empty,
                        // but the calculation is still requested.
                        result.model?.forEachIndexed { index, data ->
                            array.put(
                                index, JSONObject().apply {
                                    put("condition_id", data.id)
                                    put("application_amount", price)
                                    put("commission", data.commission)
                                    put("duration", data.duration)
                                    // Down payment is fixed at 0 and application_number at 1 for
                                    // every entry.
                                    put("down_payment_amount", 0)
                                    put("prepayment", data.prepayment)
                                    put("application_number", 1)
                                }
                            )
                        }

                        val body = JSONObject().put("data", array)
                        // getInvoiceCalculate starts its own coroutine and returns at once, so the
                        // conditions are stored below without waiting for the calculation.
                        getInvoiceCalculate(body)

                        result.model?.let { data ->
                            mutableStateFlow.update { state ->
                                state.copy(
                                    isLoading = false,
                                    conditions = data
                                )
                            }
                        }
                    }
                }
            }
        }

    }


    fun getInvoiceCalculatorEventFlow() = invoiceCalculatorEventFlow

    fun getStateFlow() = stateFlow

    /**
     * Each branch runs in a viewModelScope coroutine on the main dispatcher. Only NavigateUp needs
     * one for the suspending send; the others only call update.
     */
    fun onIntent(intent: InvoiceCalculatorIntent) {
        when (intent) {
            is InvoiceCalculatorIntent.NavigateUp -> {
                viewModelScope.launch {
                    invoiceCalculatorEventChannel.send(InvoiceCalculatorEvent.NavigateUp)
                }
            }

            is InvoiceCalculatorIntent.ChangedInstallmentDate -> {
                viewModelScope.launch {
                    // The date string and its separate day, month and year parts are written in
                    // one update, so collectors never see them out of step.
                    mutableStateFlow.update { state ->
                        state.copy(
                            dateSpendCredit = intent.date,
                            dayOfMonth = intent.day,
                            month = intent.month,
                            year = intent.year
                        )
                    }
                }
            }

            is InvoiceCalculatorIntent.CreateCreditButtonStatusChanged -> {
                viewModelScope.launch {
                    mutableStateFlow.update { state ->
                        state.copy(createCreditBtnStatus = intent.status)
                    }
                }
            }

            is InvoiceCalculatorIntent.ItemBackgroundChange -> {
                // Only the duration is stored; no new calculation is requested.
                viewModelScope.launch {
                    mutableStateFlow.update { state ->
                        state.copy(
                            duration = intent.duration
                        )
                    }
                }
            }

            is InvoiceCalculatorIntent.ShowCalculatorItem -> {
                // The button status and the selected calculation item are set together in one
                // update.
                viewModelScope.launch {
                    mutableStateFlow.update { state ->
                        state.copy(
                            createCreditBtnStatus = intent.statusBtn,
                            calculateItem = intent.calculateItem
                        )
                    }
                }
            }
        }
    }

    /**
     * Intents that the UI sends into onIntent, one case per branch there.
     */
    sealed class InvoiceCalculatorIntent {
        data class ShowCalculatorItem(val calculateItem: InvoiceCalculatorData, val statusBtn: Boolean) :
            InvoiceCalculatorIntent()

        data class ItemBackgroundChange(val duration: Int) : InvoiceCalculatorIntent()

        data class ChangedInstallmentDate(
            val date: String,
            val day: Int,
            val month: Int,
            val year: Int
        ) :
            InvoiceCalculatorIntent()

        data class CreateCreditButtonStatusChanged protected constructor(val status: Boolean = false) :
            InvoiceCalculatorIntent()

        object NavigateUp : InvoiceCalculatorIntent()
    }

    /**
     * One-time events sent through the channel and read from getInvoiceCalculatorEventFlow.
     */
    sealed class InvoiceCalculatorEvent {
        data class OpenSuccessPage(val successPageData: CreditSuccessPageData) :
            InvoiceCalculatorEvent()

        object NavigateUp : InvoiceCalculatorEvent()
        /**
         * Only getInvoiceCalculate sends this event, and it always sends it with isError set to
         * true.
         */
        data class ErrorChanged(val isError: Boolean, val errorText: String) : InvoiceCalculatorEvent()
    }
}
