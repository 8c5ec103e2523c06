/*
 * Declares a closed set of intent types: one data-less singleton plus classes that only carry
 * values such as flags, field inputs, a Context, payment data and limits. Being sealed, a `when`
 * over these can be exhaustive without an else branch.
 */
package tj.alif.mobi.alifservices.presentation.model.intent

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

sealed interface TopUpAccountsHomeIntent {
    /**
     * A singleton object with no payload, so every dispatch is the same instance.
     */
    object Navigated : TopUpAccountsHomeIntent

    class AmountFieldLimitsChanged(
        val context: Context
    ) : TopUpAccountsHomeIntent

    /**
     * The three flags are independent and all default to false, so callers pass only the ones they
     * need.
     */
    class OpenBottomSheet(
        val accountsList: Boolean = false,
        val confirmPayment: Boolean = false,
        val currenciesDoNotMatch: Boolean = false
    ) : TopUpAccountsHomeIntent

    /**
     * With no argument this reports currencies as not matched, since the default is false.
     */
    class CurrenciesMatched(
        val currenciesMatched: Boolean = false
    ) : TopUpAccountsHomeIntent

    class PaymentInfoBlockData(
        val paymentInfoData: ConfirmPaymentUiModel
    ) : TopUpAccountsHomeIntent

    class ConfirmAccountTopUp(
        val topUpData: ConfirmPaymentData
    ) : TopUpAccountsHomeIntent

    class AccountFieldChanged(
        val accountNumber: TextFieldValue
    ) : TopUpAccountsHomeIntent

    /**
     * Amount arrives as plain text, unlike the account and description fields, which use
     * TextFieldValue and also carry selection state.
     */
    class AmountFieldChanged(
        val amount: String
    ) : TopUpAccountsHomeIntent

    class DescriptionFieldChanged(
        val description: TextFieldValue
    ) : TopUpAccountsHomeIntent

    class CheckAccountRequest(
        val depositId: String
    ) : TopUpAccountsHomeIntent

    class CheckAccountStatusResponse(
        val checkAccountStatusResponse: InputResponseData
    ) : TopUpAccountsHomeIntent

    /**
     * Limits are nullable, so a method may arrive without any.
     */
    class SelectedPaymentMethod(
        val selectedPaymentMethod: PaymentMethodProps,
        val selectedMethodLimits: TransactionLimit?
    ) : TopUpAccountsHomeIntent
}
