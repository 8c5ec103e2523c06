/*
 * Sealed set of events for paying credit tranches. Each event carries its own payload: amount
 * edits, tranche lookups and selection, payment method choice, confirmation data, bottom sheet
 * requests and navigation. The interface is sealed, so a `when` over it can be exhaustive. The
 * payload types are plain classes rather than data classes, so two events with equal fields are
 * still unequal.
 */
package tj.alif.mobi.alifservices.presentation.model.intent

import android.content.Context
import android.os.Bundle

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.salom.integrationabs.ActiveCreditsBalance
import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

sealed interface CreditsPayIntent {
    class AmountFieldChanged(val amount: String) : CreditsPayIntent

    /**
     * Carries the raw and converted amount together with the tranche, payment method and balance
     * that are current at that moment. Each of the three may be null, so a handler has to cope
     * with any of them being absent.
     */
    class AmountFieldLimitsChanged(
        val context: Context,
        val amount: String,
        val amountConverted: String,
        val userTranche: CreditsAbsModel?,
        val selectedPaymentMethod: PaymentMethodProps?,
        val activeCreditsBalance: ActiveCreditsBalance?
    ) : CreditsPayIntent

    /**
     * A singleton with no payload, so each use is the same instance.
     */
    object NavigateBack : CreditsPayIntent


    object NavigateToAddCard : CreditsPayIntent

    class CheckTrancheStatusResponse(val checkTrancheStatusResponse: InputResponseData) :
        CreditsPayIntent

    class PaymentInfoBlockData(val paymentInfoData: ConfirmPaymentUiModel) :
        CreditsPayIntent

    /**
     * The limits may be null when the chosen method has none attached.
     */
    class SelectedPaymentMethod(
        val selectedPaymentMethod: PaymentMethodProps,
        val selectedMethodLimits: TransactionLimit?
    ) :
        CreditsPayIntent

    class NavigatePaymentResult(val bundle: Bundle) : CreditsPayIntent

    class ConfirmPayTranche(val payTrancheData: ConfirmPaymentData) : CreditsPayIntent

    class GetUserTranches(val trancheId: String) : CreditsPayIntent

    class TrancheFieldChanged(val trancheNumber: TextFieldValue) : CreditsPayIntent

    class SetUserTranche(val userTranche: CreditsAbsModel) : CreditsPayIntent

    /**
     * Both flags default to false, so OpenBottomSheet() requests no sheet. Nothing stops both
     * flags being true at once.
     */
    class OpenBottomSheet(
        val tranchesList: Boolean = false,
        val confirmPayment: Boolean = false
    ) : CreditsPayIntent
}
