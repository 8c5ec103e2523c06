/*
 * Defines the closed set of actions the transfer-final screen can send to its view model, each a
 * data class carrying its inputs or a single object. Because the interface is sealed, a when
 * expression over it can be exhaustive without an else branch, so a new subtype stops such
 * expressions compiling until it is handled.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferfinal

import android.content.Context
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.model.payment.PaymentMethodData

sealed interface TransferFinalIntent {

    data class AmountChanged(val value: String, val context: Context) : TransferFinalIntent
    data class ChangeAmountMagnet(val context: Context) : TransferFinalIntent

    data class LoadCards(val context: Context) : TransferFinalIntent
    data class ChangeFocus(val value: Boolean) : TransferFinalIntent
    data class ChangeStateTooltips(val value: Boolean) : TransferFinalIntent
    data class ChangeStateOtpScreen(val value: Boolean) : TransferFinalIntent
    data class ChangeStateMultiple(val isMultiple: Boolean) : TransferFinalIntent
    data class ChangeStatePaymentResult(val value: Boolean) : TransferFinalIntent
    data class ChangeMessage(val value: String) : TransferFinalIntent
    /**
     * The only subtype with no payload, declared as an object, so every dispatch reuses one
     * instance.
     */
    object TransferMultipleCard : TransferFinalIntent
    /**
     * value defaults to false, so constructing it with no argument requests false.
     */
    data class ChangeStateMyIdScreen(val value: Boolean = false) : TransferFinalIntent

    data class ChangeKeyboard(val value: Boolean) : TransferFinalIntent
    data class GetLimitAndCommissions(val context: Context) : TransferFinalIntent
    /**
     * method is nullable while index is required, so a selection can arrive with no method
     * attached.
     */
    data class ChangeSelectedPaymentMethod(val method: PaymentMethodData?, val index: Int, val context: Context) : TransferFinalIntent

    data class GenerateTransferRequest(val context: Context) : TransferFinalIntent

    data class TransferToCard(val otpCode: String) : TransferFinalIntent
    data class ChangeAmountCalculator(val amount: String) : TransferFinalIntent

    data class SendEventMixPanelForTransfer(val eventName: MixPanelEvents, val key: String, val value: String) : TransferFinalIntent

    /**
     * Every operator flag defaults to false; nothing here prevents several being true together.
     */
    data class ChangeCalculator(
        val plus: Boolean = false,
        val minus: Boolean = false,
        val multiplication: Boolean = false,
        val division: Boolean = false,
        val context: Context,
        val isCalculate: Boolean = false,
    ) : TransferFinalIntent

    data class Calculate(val context: Context) : TransferFinalIntent

    data class OpenConfirmBottomSheet(val value: Boolean) : TransferFinalIntent
    /**
     * cards is nullable, so null is distinct from an empty list.
     */
    data class MultipleCardsPaymentMethod(val cards: List<PaymentMethodData>?) : TransferFinalIntent

}
