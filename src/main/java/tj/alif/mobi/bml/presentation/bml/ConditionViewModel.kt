/*
 * Runs the instalment conditions screen. It fills ConditionsState from saved navigation arguments.
 * On a Pay intent it builds a no-billing payment request and a list of confirmation rows, then
 * starts the payment call. State leaves only through uiState, and actionHandler is the only public
 * entry for intents. The order id is kept on the ViewModel, so repeated Pay intents within one
 * ViewModel share it.
 */
package tj.alif.mobi.bml.presentation.bml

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
import tj.alif.mobi.bml.R
import tj.alif.mobi.bml.domain.usecase.BmlUseCase
import tj.alif.mobi.bml.presentation.action.ConditionIntent
import tj.alif.mobi.bml.presentation.state.ConditionsState
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.payment.nobilling.PayParamsNoBillingRequest

@HiltViewModel
internal class ConditionViewModel @Inject constructor(
    private val bmlUseCase: BmlUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Private mutable state. Only this class writes to it, and the screen reads the read-only
     * uiState view.
     */
    private val _uiState = MutableStateFlow(ConditionsState())
    val uiState: StateFlow<ConditionsState>
        get() = _uiState

    /**
     * Empty until the first payment attempt. After that it keeps the same value for the life of
     * the ViewModel.
     */
    private var orderId = ""

    /**
     * Reads the arguments once, when the ViewModel is created. A missing amount or storeId becomes
     * an empty string, while a missing payload, card or confirm model stays null.
     */
    init {
        _uiState.update {
            val payload = savedStateHandle.get<NoBillingPayload>("noBillingPayload")
            val amount = savedStateHandle.get<String>("amount") ?: ""
            val storeId = savedStateHandle.get<String>("storeId") ?: ""
            it.copy(
                noBillingPayload = payload,
                amount = amount,
                paymentMethod = savedStateHandle.get<CardData>("card"),
                paymentConfirmData = savedStateHandle.get<PaymentConfirmModel>("confirm"),
                storeId = storeId,
            )
        }
    }

    /**
     * Builds the request from the current uiState snapshot, so init must have filled the payload,
     * card and amount first. The confirmation rows use Context only to resolve strings.
     */
    private fun performPay(context: Context) {
        val storeId = uiState.value.storeId
        val storePrefs = PayParamsNoBillingRequest(storeId = storeId)

        // Making the id only when it is empty gives a retry after an error the same orderId as the
        // first try.
        if (orderId.isEmpty()) {
            orderId = UUID.randomUUID().toString()
        }
        val cardData = uiState.value.paymentMethod
        val paymentMethod = cardData?.id.toString()
        val card = cardData?.cardType.orEmpty()
        val gate = cardData?.gate.orEmpty()
        val payload = uiState.value.noBillingPayload

        val merchantId = payload?.merchantId.toString()
        // amount in minor units
        val amount = Math.round(Utils.extractNumber(uiState.value.amount, '.') * 100)
        val currency = cardData?.currency ?: ""
        
        val payParams = NoBillingPayRequest(
            sourceAccount = paymentMethod,
            sourceAccountType = card,
            sourceAccountGate = gate,
            destAccount = merchantId,
            destAccountName = "",
            amount = amount,
            currencyCode = currency,
            orderId = orderId,
            params = storePrefs,
        )
        // Only the first condition in the payload is used for duration, commission and the monthly
        // figure.
        val firstCondition = payload?.condition?.firstOrNull()
        // Any durationType other than "daily", including a null condition, takes the months
        // wording.
        val duration = if (firstCondition?.durationType == "daily") {
            context.getString(
                R.string.bml_installment_daily_duration,
                firstCondition?.duration.toString()
            )
        } else {
            context.getString(
                R.string.bml_installment_months_duration,
                firstCondition?.duration.toString()
            )
        }

        // Base row order is duration, total, commission, provider and payment method. The monthly
        // row may be inserted later.
        val items = arrayListOf(
            PaymentConfirmationData(
                label = context.getString(R.string.salom_duration),
                value = duration
            ),
            PaymentConfirmationData(
                label = context.getString(R.string.salom_conditions_total_amount),
                value = Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(uiState.value.amount),
                    SettingsHelper.walletCurrency ?: ""
                )
            ),
            PaymentConfirmationData(
                label = context.getString(R.string.commission),
                value = "${firstCondition?.commission.toString() + " %"}"
            ),
            PaymentConfirmationData(
                label = context.getString(R.string.provider),
                value = payload?.legalName.toString()
            ),
            PaymentConfirmationData(
                label = context.getString(R.string.payment_method),
                value = context.getString(R.string.alif_nasia)
            )
        )
        // Uses the same condition as the duration check, so only non-daily plans get a monthly
        // row.
        if (firstCondition?.durationType != "daily") {
            val monthly = firstCondition?.duration?.let {
                // The amount is cut to a whole number before Long division, so fractions drop. For
                // example, 1000 over 3 gives 333.
                Utils.extractNumber(uiState.value.amount, '.').toLong() / it
            }
            // Index 1 puts the monthly payment right after the duration row.
            items.add(
                1,
                PaymentConfirmationData(
                    label = context.getString(R.string.salom_label_2),
                    value = Utils.currencyFormatter(
                        context,
                        Utils.removeTailZeros(monthly.toString()),
                        SettingsHelper.walletCurrency ?: ""
                    )
                )
            )
        }
        // The amount is kept as the raw string from state, not the minor-unit value sent in the
        // request.
        val confirmData = PaymentConfirmModel().apply {
            this.amount = uiState.value.amount
            this.currency = cardData?.currency.toString()
            data = items
        }
        // The confirmation data and the loading flag are published before the request starts.
        _uiState.update {
            it.copy(
                paymentConfirmData = confirmData,
                loading = true
            )
        }

        // The flow is collected in viewModelScope, so collection stops when the ViewModel is
        // cleared.
        bmlUseCase.payBml(payParams)
            .onEach { result ->
                if (result is ResultData.Success) {
                    // On success only enablePay changes. loading keeps its true value from before
                    // the call.
                    _uiState.update {
                        it.copy(
                            enablePay = true
                        )
                    }
                }
                if (result is ResultData.Error) {
                    // On error, pay is disabled, loading is cleared, and the error message is
                    // stored for the screen.
                    _uiState.update {
                        it.copy(
                            enablePay = false,
                            error = result.error.message.toString(),
                            loading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Pay needs a Context from the intent, while Close carries no data.
     */
    fun actionHandler(intent: ConditionIntent) {
        when (intent) {
            is ConditionIntent.Pay -> {
                performPay(intent.context)
            }

            ConditionIntent.Close -> {
                // Close clears the error text and both flags. The confirmation data and orderId
                // are left as they are.
                _uiState.update {
                    it.copy(
                        enablePay = false,
                        error = "",
                        loading = false
                    )
                }
            }
        }
    }
}
