/*
 * Holds, as one immutable value, the data for a one-time-code screen: the entered code and its
 * expected length, timer text, payment or transfer details, error text, and boolean flags for
 * navigation, loading and snackbar display.
 */
package tj.alif.mobi.core.model.card.otp

import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.model.transfer.TransferRequest

/**
 * Every property has a default, so OtpUiState() is a full starting state: empty strings, false
 * flags, null payment methods, requisite data and request list, code length 6, transfer type
 * "c2c", operation TRANSFER, result type EMPTY and index 0. Being a data class, it is changed with
 * copy(), which keeps every unnamed field as it was.
 */
data class OtpUiState(
    val time: String = "",
    val sendAgainStatus: Boolean = false,
    val phoneNumber: String = "",
    val enabled: Boolean = false,
    val smsCodeLength: Int = 6,
    val backState: Boolean = false,
    val uuidCode: String = "",
    val amount: String = "",
    val destPaymentMethod: PaymentMethodData? = null,
    val sourcePaymentMethod: PaymentMethodData? = null,
    val destAddressMethod: String = "",
    val openResultScreen: Boolean = false,
    val type: PaymentResultType = PaymentResultType.EMPTY,
    val commission: String = "",
    val otpValue: String = "",
    val errorMessage: String = "",
    val openHomeScreen: Boolean = false,
    val loading: Boolean = false,
    val requisiteData: RequisiteData? = null,
    val cardNumber: String = "",
    val isWallet: Boolean = false,
    val comment: String = "",
    val typeTransfer: String = "c2c",
    val myIdMessage: String = "",
    val supportChangeNumber: Boolean = false,
    val wrongSms: Boolean = false,
    val hasError: Boolean = false,
    val resetErrorMessage: String = "",
    val back: Boolean = false,
    val operationType: OperationType = OperationType.TRANSFER,
    val snackBarState: Boolean = false,
    val isRandomCashBackEnable: Boolean = false,
    val isMultipleCard: Boolean = false,
    val requestMultipleCards: List<TransferRequest>? = null,
    val requestIndex: Int = 0,
    val isPhone: Boolean = false,
    val receiverPhoneNumber: String = ""
)
