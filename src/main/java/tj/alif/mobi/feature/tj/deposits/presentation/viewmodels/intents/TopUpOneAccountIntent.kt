/*
 * Sealed set of actions for topping up one account: loading the account and a provider by ID,
 * editing the amount, choosing a payment method, reporting whether currencies match, opening
 * sheets and confirming. Navigated is its only data-free object.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

import android.content.Context
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

sealed interface TopUpOneAccountIntent {
    class LoadAccountDetail(val accountId: String) : TopUpOneAccountIntent
    class GetProviderById(val id: Int) : TopUpOneAccountIntent
    /**
     * Both flags default to false, so a caller sets only the sheet it wants.
     */
    class OpenBottomSheet(
        val confirmPayment: Boolean = false,
        val currenciesDoNotMatch: Boolean = false
    ) : TopUpOneAccountIntent

    class PaymentInfoBlockData(val paymentInfoData: ConfirmPaymentUiModel) : TopUpOneAccountIntent

    class ConfirmAccountTopUp(val topUpData: ConfirmPaymentData) : TopUpOneAccountIntent

    class AmountFieldLimitsChanged(val context: Context) : TopUpOneAccountIntent

    class SelectedPaymentMethod(val selectedPaymentMethod: PaymentMethodProps,
                                val selectedMethodLimits:TransactionLimit?) : TopUpOneAccountIntent

    /**
     * Defaults to false when no value is given.
     */
    class CurrenciesMatched(val currenciesMatched: Boolean = false) : TopUpOneAccountIntent

    class AmountFieldChanged(val amount: String) : TopUpOneAccountIntent

    object Navigated : TopUpOneAccountIntent
}
