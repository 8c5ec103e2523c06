/*
 * Holds in one immutable value what the payment amount flow tracks: the entered amount and
 * account, available and selected payment methods, limits and validation, cashback, confirmation
 * and OTP data, and the payment result. As a data class it gets copy(), so a new state can be
 * built by changing only some fields, and equals() compares every property.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem
import tj.alif.mobi.uz.payment.data.model.PaymentConfirmModel
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.presentation.components.ValidAmount
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionArgs

/**
 * Every property has a default, so a call with no arguments gives the starting state: strings and
 * lists empty, nullable objects null, and enum fields at DEFAULT or EMPTY. hasFocus starts true
 * and profileId starts at 1. storeId, merchantId and transactionId start at 0.
 */
data class PaymentAmountUiState(
    val loadingPaymentMethod: Boolean = false,
    val hasFocus: Boolean = true,
    val title: String = "",
    val amount: String = "",
    val account: String = "",

    val selectedMethod: PaymentMethodData? = null,
    val paymentMethods: List<PaymentMethodData> = emptyList(),

    val enablePay: Boolean = false,
    val messageType: MessageType = MessageType.DEFAULT,
    val amountMessage: String = "",
    val cashBackRate: String = "",
    val cashBackAmount: String = "",


    val providersPayload: ProvidersPayload? = null,
    val providerName: String = "",
    val limitInfo: LimitInfo? = null,

    val isValidAmount: Boolean = false,
    val errorText: ValidAmount? = null,

    val minLimit: String = "",
    val maxLimit: String = "",
    val formatedAmount: String = "",
    val showConfirm: Boolean = false,
    val otpParams: PaymentRequestParams = PaymentRequestParams(),
    val openPayCondition: Boolean = false,
    val profileId: Int = 1,
    val installmentIdentificationType: InstallmentIdentificationType = InstallmentIdentificationType.DEFAULT,
    val storeId: Int = 0,
    val merchantId: Int = 0,
    val confirmData: PaymentConfirmModel? = null,
    val otp: String = "",
    val selectedPrefix: String = "",
    val paymentResultType: PaymentResultType = PaymentResultType.EMPTY,
    val transactionId: Long = 0,
    val errorMessage: String = "",

    val isSupportMultiPrefix: Boolean = false,
    val multiFieldItem: List<MultiFieldItem> = emptyList(),
    val conditionArgs: PaymentConditionArgs? = null,

    val frequentAmounts: List<String> = emptyList(),

    val isRandomCashBackEnable: Boolean = false,
    val invoiceAmount: String = "",
    val isSupportBml: Boolean = false,
    val showPaymentMethodTooltip: Boolean = false,
)
