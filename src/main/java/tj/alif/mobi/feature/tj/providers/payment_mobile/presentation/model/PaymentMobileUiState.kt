/*
 * Holds the immutable UI state for a mobile payment screen. It bundles the phone and amount text
 * fields with their response data, the chosen provider and payment method, commission, currency
 * rate, confirmation-sheet data and Salom-related flags. As a data class, copy can change a few
 * fields while the rest keep their values.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.model.salom.SalomData
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.paymentmethods.data.utils.PaymentMethodTypes

/**
 * Defaults describe the initial screen. Only salomLoading starts true, and the salomLimit is 1.0.
 * The paymentMethods list holds the wallet, salom and card enum names in that order. The baseUrl
 * is nullable but starts as an empty string.
 */
data class PaymentMobileUiState(
    val phoneNumber: TextFieldValue = TextFieldValue(),
    val provider: ProvidersPayload? = null,
    val amount: TextFieldValue = TextFieldValue(),
    val currentRegex: String = "",
    val loading: Boolean = false,

    val phoneResponseData: InputResponseData = InputResponseData(),
    val amountResponseData: InputResponseData = InputResponseData(),
    val baseUrl: String? = "",
    val selectedMethod: PaymentMethodProps? = null,
    val showConfirmBottomSheet: Boolean = false,
    val confirmData: ConfirmPaymentUiModel = ConfirmPaymentUiModel(),
    val commission: CommissionResult? = null,
    val currencyRate: CurrencyRate? = null,
    val amountEnable: Boolean = false,
    val accountEnable: Boolean = false,
    val salomData: SalomData? = null,

    val paymentMethods: List<String> = listOf(
        PaymentMethodTypes.wallet.name,
        PaymentMethodTypes.salom.name,
        PaymentMethodTypes.card.name,
    ),

    val salomLoading: Boolean = true,
    val salomSelected: Boolean = false,
    val salomLimit: Double = 1.0
)
