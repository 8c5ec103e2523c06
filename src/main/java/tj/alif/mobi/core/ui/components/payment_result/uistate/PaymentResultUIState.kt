package tj.alif.mobi.core.ui.components.payment_result.uistate

import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.requisite.common.RequisiteData

/**
 * State of the payment result screen.
 */
data class PaymentResultUIState(
    val description: String = "",
    val amount: String = "",
    val amountFormat: Boolean = false,
    val date: String = "",
    val type: PaymentResultType = PaymentResultType.SUCCESS,
    val isSupportReceipt: Boolean = true,
    val isSupportAddFav: Boolean = true,
    val isSupportRepeat: Boolean = true,
    val receiptClickState: Boolean = false,
    val repeatClickState: Boolean = false,
    val addFavoriteClickState: Boolean = false,
    val navigateHomeState: Boolean = false,
    val navigateFavoriteState: Boolean = false,
    val destMethod: PaymentMethodData? = null,
    val destAddressMethod: String = "",
    val cardNumber: String = "",
    val loading: Boolean = false,
    val favoriteSuccess: Boolean = false,
    val message: String = "",
    val title: String = "",
    val isWallet: Boolean = false,
    val typeTransfer: String = "",
    val operationType: OperationType = OperationType.TRANSFER,
    val isFirstTransaction: Boolean = false,
    val requisiteData: RequisiteData? = null,
    val transactionId: Long = 0,
    val isRandomCashBackEnable: Boolean = false,
    val successCashback: Boolean = false,
    val lastResponseCode: String = "",
    // Cashback display state
    val showCashBackStatus: Boolean = false,
    val cashBack: String = "",
    val initialSecond: Int = 0,
    val requestTime: Int = 6,
    val isRichMaxCashBack: Boolean = false,
    val cashBackRate: String = "",
    val loadCashBack: Boolean = false,
    val hideCashBackSection: Boolean = false,
    val paymentRoute: String = "payment_screen",
    val isPhone: Boolean = false,
    val phoneNumber: String = "",
)
