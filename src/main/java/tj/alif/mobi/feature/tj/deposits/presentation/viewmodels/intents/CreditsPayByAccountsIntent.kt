/*
 * Lists, as a sealed set, the actions for paying credit tranches from accounts: navigation, field
 * edits, payment-method choice, bottom-sheet requests, tranche lookup and confirmation. Most cases
 * are classes holding the inputs a handler needs, and NavigateBack is the only data-free object.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.salom.integrationabs.ActiveCreditsBalance
import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.feature.tj.deposits.data.utils.ConfirmCreditPayment

sealed interface CreditsPayByAccountsIntent {
    object NavigateBack : CreditsPayByAccountsIntent
    class NavigatePaymentResult(val model: PaymentConfirmModel) : CreditsPayByAccountsIntent
    /**
     * Carries a Context and both the raw and the converted amount strings. It also carries the
     * current tranche, payment method and credit balance, and any of these three may be null.
     */
    class AmountFieldLimitsChanged(
        val context: Context,
        val amount: String,
        val amountConverted: String,
        val userTranche: CreditsAbsModel?,
        val selectedPaymentMethod: PaymentMethodProps?,
        val activeCreditsBalance: ActiveCreditsBalance?
    ) : CreditsPayByAccountsIntent

    /**
     * The payment method is required, but its limits may be null.
     */
    class SelectedPaymentMethod(val selectedPaymentMethod: PaymentMethodProps,
                                val selectedMethodLimits:TransactionLimit?) : CreditsPayByAccountsIntent

    class AmountFieldChanged(
        val amount: String,
    ) : CreditsPayByAccountsIntent

    /**
     * Holds a TextFieldValue rather than a String, so the text selection and composition state
     * travel with the tranche number.
     */
    class TrancheFieldChanged(
        val trancheNumber: TextFieldValue
    ) : CreditsPayByAccountsIntent

    /**
     * Both flags default to false.
     */
    class OpenBottomSheet(
        val tranchesList: Boolean = false,
        val confirmPayment: Boolean = false
    ) : CreditsPayByAccountsIntent

    class PaymentInfoBlockData(val paymentInfoData: ConfirmPaymentUiModel) : CreditsPayByAccountsIntent

    class CheckTrancheStatusResponse(
        val checkTrancheStatusResponse: InputResponseData,
    ) : CreditsPayByAccountsIntent


    class SetUserTranche(val userTranche: CreditsAbsModel) : CreditsPayByAccountsIntent
    class GetUserTranches(val trancheId: String): CreditsPayByAccountsIntent
    class ConfirmPayTranche(val payTrancheData: ConfirmCreditPayment) : CreditsPayByAccountsIntent
}
