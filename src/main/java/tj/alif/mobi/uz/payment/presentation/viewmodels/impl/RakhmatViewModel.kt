/*
 * Drives a screen that pays a merchant invoice: it takes the invoice id from navigation arguments,
 * fetches the invoice and the user's payment methods, checks the amount against transaction limits
 * and balance, and submits the payment. UI intents enter through onEventDispatcher, and every step
 * writes into one state flow by copying RakhmatUiState. Loading the invoice, preselecting a method
 * and changing a method all end by rerunning amountChanged, so enablePay and errorText match the
 * current amount and card. Limits start loading in init and are read synchronously during
 * validation. Payments reuse one generated order id for the life of the view model.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.toPaymentMethodProps
import tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.domain.usecase.RakhmatUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.RakhmatIntent
import tj.alif.mobi.uz.payment.presentation.state.RakhmatUiState

@HiltViewModel
class RakhmatViewModel @Inject constructor(
    private val useCase: RakhmatUseCase, // call useCase for invoice info and pay invoice
    private val transferUseCase: TransferUseCase, // fetches payment methods
    private val limitUseCase: LimitAndCommissionUseCase, // transaction limits
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Mutable backing state; methods read uiState.value right after an update so that they see the
     * newest copy.
     */
    private val _uiState = MutableStateFlow(RakhmatUiState())
    val uiState: StateFlow<RakhmatUiState> = _uiState

    init {
        // Storing the id here lets PaymentQR use it as destAccount even if GetInvoice is never
        // dispatched.
        val arg = RakhmatScreenDestination.argsFrom(savedStateHandle)
        _uiState.update {
            it.copy(
                invoiceId = arg.invoiceId
            )
        }
        // Starts collecting the limits flow in viewModelScope without reading its values here;
        // amountChanged later asks for limits through getLimit.
        limitUseCase.findLimit().launchIn(viewModelScope)
    }

    /**
     * Validation checks cases in this order: empty or "." only clears the error; zero disables;
     * below minimum or above maximum shows the limit message; a non-active card disables silently;
     * a reliable balance below the amount shows the balance message; anything else enables
     * payment. Example: with min 1000 and max 5000000, amount "500" parses to 500.0, which is
     * below 1000, so errorText shows both formatted bounds and enablePay becomes false.
     */
    private fun amountChanged(amount: String, context: Context) {
        var amountError = ""
        var limit: TransactionLimit? = null
        var balance = 0.0
        var amountDouble = 0.0
        // A lone "." is treated like empty input, since it cannot be parsed as a number.
        if (amount.isNotEmpty() && amount != ".") {
            if (uiState.value.selectedPaymentMethod != null) {
                val paymentProps = uiState.value.selectedPaymentMethod!!.toPaymentMethodProps()
                // The limit is looked up for a source/destination pair, where the destination is
                // the selected method recast as merchant on gate invoiceuz. These are the same
                // type and gate that PaymentQR sends as the destination.
                val degistryCard = uiState.value.selectedPaymentMethod!!.copy(
                    method = "merchant",
                    gate = "invoiceuz"
                ).toPaymentMethodProps()
                limit = limitUseCase.getLimit(paymentProps, degistryCard)
                // Balance and amount are parsed only when a method is selected; otherwise both
                // stay 0.0.
                balance = Utils.extractNumber(uiState.value.selectedPaymentMethod!!.balance, '.')
                amountDouble = Utils.extractNumber(amount, '.')
            }
            if (limit != null && uiState.value.selectedPaymentMethod != null) {
                // Trailing zeros are removed so the bounds read cleanly once formatted in the
                // card's currency.
                val rawMinAmount = Utils.removeTailZeros(limit.minAmount.toString())
                val minLimit = Utils.currencyFormatter(
                    context,
                    rawMinAmount,
                    uiState.value.selectedPaymentMethod!!.currencyCode
                )
                val rawMaxAmount = Utils.removeTailZeros(limit.maxAmount.toString())
                val maxLimit = Utils.currencyFormatter(
                    context,
                    rawMaxAmount,
                    uiState.value.selectedPaymentMethod!!.currencyCode
                )
                // Zero disables payment without a message, so any earlier errorText stays visible.
                if (amountDouble == 0.0) {
                    _uiState.update {
                        it.copy(
                            enablePay = false
                        )
                    }
                } else if (amountDouble < limit.minAmount) {
                    amountError = context.getString(R.string.limit_error, minLimit, maxLimit)
                    _uiState.update {
                        it.copy(
                            errorText = amountError.format(),
                            enablePay = false
                        )
                    }
                } else if (amountDouble > limit.maxAmount) {
                    amountError = context.getString(R.string.limit_error, minLimit, maxLimit)
                    _uiState.update {
                        it.copy(
                            errorText = amountError.format(),
                            enablePay = false
                        )
                    }
                } else if (uiState.value.selectedPaymentMethod!!.cardStatus.isNotNullOrEmpty() && uiState.value.selectedPaymentMethod!!.cardStatus != "active") {
                    _uiState.update {
                        it.copy(
                            errorText = "",
                            enablePay = false
                        )
                    }
                } else if (uiState.value.selectedPaymentMethod!!.isBalanceReliable == true && amountDouble > balance) {
                    _uiState.update {
                        it.copy(
                            errorText = context.getString(R.string.salom_has_no_limit),
                            enablePay = false
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            errorText = "",
                            enablePay = true
                        )
                    }
                }
            } else {
                // Without a limit or selected method, payment stays disabled in both branches.
                // With no method, amountDouble is still 0.0, so the first branch applies.
                if (amountDouble <= 0) {
                    _uiState.update {
                        it.copy(
                            enablePay = false
                        )
                    }
                } else {
                    amountError = ""
                    _uiState.update {
                        it.copy(
                            errorText = amountError,
                            enablePay = false
                        )
                    }
                }
            }
        } else {
            // Only the error is cleared here; enablePay keeps its previous value.
            _uiState.update {
                it.copy(
                    errorText = ""
                )
            }
        }
    }

    /**
     * Each emission of the payment methods flow replaces the list, drops installments methods and
     * sorts by positionOrder.
     */
    private fun loadPaymentMethods(context: Context) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    cardsLoading = true
                )
            }
            // collect suspends inside this coroutine for as long as the flow emits, so later
            // emissions keep updating the list.
            transferUseCase.updatePaymentMethods().collect { cards ->
                val localPaymentMethods = cards.filter {
                    it.method != "installments"
                }
                val methods = localPaymentMethods.sortedBy { it.positionOrder }
                _uiState.update {
                    it.copy(
                        paymentMethods = methods,
                        cardsLoading = false
                    )
                }
                // While selectedCardIndex is 0, every emission reselects the lowest-positionOrder
                // method whose providerMethod is not nasia. Nasia methods stay in the displayed
                // list, so the chosen method may not be the first item. An empty or all-nasia list
                // leaves the selection unchanged.
                if (uiState.value.selectedCardIndex == 0) { // preselect paymentMethod
                    val method = localPaymentMethods.filter {
                        it.providerMethod != "nasia"
                    }.minByOrNull {
                        it.positionOrder
                    }
                    method?.let {
                        _uiState.update {
                            it.copy(
                                selectedPaymentMethod = method
                            )
                        }
                        // Revalidates so that the new card's limits and balance apply to the
                        // amount already entered.
                        amountChanged(uiState.value.amount, context)
                    }
                }
            }
        }
    }

    /**
     * An empty id is ignored. Otherwise the id is stored, loading is set, and the invoice is
     * requested with the key invoiceID.
     */
    @Throws(JSONException::class)
    private fun getInvoiceInfo(invoiceId: String, context: Context) {
        if (invoiceId.isNotEmpty()) {
            _uiState.update {
                it.copy(invoiceId = invoiceId)
            }
            _uiState.update {
                it.copy(loading = true)
            }

            val payload = JSONObject().put("invoiceID", invoiceId)
            useCase.getInvoiceInfo(payload).onEach { resp ->
                _uiState.update {
                    // Loading is cleared on each emission, whether it succeeds or fails.
                    it.copy(loading = false)
                }
                if (resp is ResultData.Success) {
                    val info = resp.data
                    _uiState.update {
                        // The price is converted with diramToSomoni2 and its trailing zeros are
                        // removed; the result becomes the editable amount string.
                        val amount = Utils.removeTailZeros(Utils.diramToSomoni2(info.price.toString()))
                        it.copy(
                            amount = amount,
                            invoiceInfo = info
                        )
                    }
                    // The amount is set here without an AmountChanged intent, so validation has to
                    // be triggered explicitly.
                    amountChanged(uiState.value.amount, context) //Validate amount when got amount
                }
                if (resp is ResultData.Error) {
                    val exception = resp.error
                    _uiState.update {
                        // A null exception message becomes an empty string.
                        it.copy(
                            errorMessage = exception.message.orEmpty()
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Single entry point for UI intents; each branch updates state and some also start network
     * calls.
     */
    fun onEventDispatcher(intent: RakhmatIntent) {
        when (intent) {
            is RakhmatIntent.AmountChanged -> {
                // Only stores the text; limits are not rechecked here. Validation runs only on
                // card change, invoice load or method preselection.
                _uiState.update {
                    it.copy(amount = intent.amount)
                }
            }

            is RakhmatIntent.ChangePaymentMethod -> {
                // Index and method are stored together before revalidating against the newly
                // chosen card.
                _uiState.update {
                    it.copy(
                        selectedCardIndex = intent.index,
                        selectedPaymentMethod = intent.paymentMethod
                    )
                }
                amountChanged(uiState.value.amount, intent.context)
            }

            is RakhmatIntent.GetInvoice -> getInvoiceInfo(intent.id, intent.context)

            is RakhmatIntent.GetPaymentMethods -> loadPaymentMethods(intent.context)

            is RakhmatIntent.OpenSuccessPage -> {
                _uiState.update {
                    it.copy(openSuccesPage = intent.value)
                }
            }

            is RakhmatIntent.PaymentQR -> {
                // The order id is created once and never cleared here, so a repeated payment
                // attempt sends the same id.
                if (uiState.value.orderId.isEmpty()) {
                    _uiState.update {
                        it.copy(orderId = UUID.randomUUID().toString())
                    }
                }
                val payload = JSONObject()
                // With no selected method these values are null, and org.json removes a key when
                // it is put with null, so the source fields are left out.
                payload.put("sourceAccount", uiState.value.selectedPaymentMethod?.accountId)
                payload.put("sourceAccountType", uiState.value.selectedPaymentMethod?.method)
                payload.put("sourceAccountGate", uiState.value.selectedPaymentMethod?.gate)
                payload.put("destAccount", _uiState.value.invoiceId)
                payload.put("destAccountName", _uiState.value.invoiceInfo?.merchantName)
                // Matches the merchant/invoiceuz destination used for the limit lookup in
                // amountChanged.
                payload.put("destAccountType", "merchant")
                payload.put("destAccountGate", "invoiceuz")
                payload.put("orderId", uiState.value.orderId)
                val params = JSONObject()
                // Sends the intermediate merchant inside a nested params object.
                params.put("intermediateMerchant", "rakhmat")
                payload.put("params", params)
                _uiState.update {
                    it.copy(loading = true)
                }
                // Both success and error open the result page; type tells it which outcome to
                // show, and loading is cleared first.
                useCase.payInvoice(payload).onEach { resp ->
                    _uiState.update {
                        it.copy(loading = false)
                    }
                    if (resp is ResultData.Success) {
                        _uiState.update {
                            it.copy(openSuccesPage = true, type = PaymentResultType.SUCCESS)
                        }
                    }
                    if (resp is ResultData.Error) {
                        _uiState.update {
                            it.copy(openSuccesPage = true, type = PaymentResultType.ERROR)
                        }
                    }
                }.launchIn(viewModelScope)
            }


        }
    }
}
