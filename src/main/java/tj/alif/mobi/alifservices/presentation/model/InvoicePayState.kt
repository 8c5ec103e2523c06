/*
 * Holds the immutable state of an invoice payment screen. It covers the provider, the base URL,
 * the account and amount inputs with their response data, the chosen payment method, the enable
 * flags, whether the confirmation bottom sheet shows, and the commission and currency rate.
 */
package tj.alif.mobi.alifservices.presentation.model

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * The account is a Compose TextFieldValue, so it keeps the cursor and selection along with the
 * text, while the amount is a plain String. selectedMethod, commission and currencyRate stay null
 * until they are set.
 */
data class InvoicePayState(
    val loading: Boolean = false,
    val provider: ProvidersPayload? = null,
    val baseUrl: String = "",
    val account: TextFieldValue = TextFieldValue(),
    val amount: String = "",
    val amountInputData: InputResponseData = InputResponseData(),
    val accountInputData: InputResponseData = InputResponseData(),
    val selectedMethod: PaymentMethodProps? = null,
    val amountEnable: Boolean = false,
    val accountEnable: Boolean = false,
    val showConfirmBottomSheet: Boolean = false,
    val commission: CommissionResult? = null,
    val currencyRate: CurrencyRate? = null,
)
