/*
 * Holds the immutable state of the requisite payment screen, covering amount entry, card choice,
 * commission and limit results, and the flags that open the OTP, MyID or transfer result screens.
 * Every field is a val, so each update is a copy() that leaves the other fields unchanged.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitepayment

import tj.alif.mobi.core.model.config.Commission
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.requisite.presentation.arguments.RequisitePaymentArg

/**
 * The defaults describe a fresh screen: an empty amount with focus on it, the next button
 * disabled, card index 0 selected, destAddressMethod "pan" and type SUCCESS. All nullable fields,
 * such as commissions, limit and requisiteData, stay null until a copy sets them.
 */
data class RequisitePaymentUIState(
    val loading: Boolean = false,
    val amount: String = "",
    val amountFocus: Boolean = true,
    val showKeynboard: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val amountMessage: String = "",
    val limitError: Boolean = false,
    val limitLoading: Boolean = false,
    val cards: List<PaymentMethodData> = emptyList(),
    val commissions: List<TransactionTypePayload>? = null,
    val findCommission: Commission? = null,
    val resultCommission: CommissionResult? = null,
    val destPaymentMethod: PaymentMethodData? = null,
    val selectedCardIndex: Int = 0,
    val selectedPaymentMethod: PaymentMethodData? = null,
    val limit: TransactionLimit? = null,
    val limitSuccess: Boolean = false,
    val walletNumber: String = "",
    val destAddressMethod: String = "pan",
    val otpCode: String = "",
    val openOtpScreen: Boolean = false,
    val openMyIdScreen: Boolean = false,
    val uuidCode: String = "",
    val openTransferResultScreen: Boolean = false,
    val transferLoading: Boolean = false,
    val type: PaymentResultType = PaymentResultType.SUCCESS,
    val requisiteData: RequisitePaymentArg? = null,
    val myIdMessage: String = "",
    val checkAmount: Boolean = false,
)
