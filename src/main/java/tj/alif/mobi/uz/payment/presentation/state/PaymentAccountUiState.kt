/*
 * Holds the state of a payment account screen as one immutable value, covering the provider, the
 * account and multi-field input, prefixes, cashback, frequent accounts and amounts, and keyboard
 * and button flags. Every field has a default, so an instance can be built with no arguments and
 * then changed by copying it with new values.
 */
package tj.alif.mobi.uz.payment.presentation.state

import androidx.compose.ui.text.input.KeyboardType
import tj.alif.mobi.core.model.payment.ExtraInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem

/**
 * As a data class it compares by value and gets copy(). By default both loading flags start true,
 * the keyboard is shown with a numeric type, the other flags are false, and all strings, lists and
 * nullable fields are empty or null.
 */
data class PaymentAccountUiState(
    val providerName: String = "",
    val providerIcon: String = "",
    val provider: ProvidersPayload? = null,
    val account: String = "",
    val isCheckAccount:Boolean = false,
    val loadingProviderStatue: Boolean = true,
    val multiFieldItem: List<MultiFieldItem> = emptyList(),
    val allFieldsIsValid:Boolean = false,

    val selectedPrefix:String = "",
    val functionPrefix: List<String> = emptyList(),
    val providerInfo:String = "",
    val accountExtraInfo: List<ExtraInfo> = emptyList(),
    val isProviderDisable:Boolean = false,
    val isSupportMultiPrefix:Boolean = false,
    val isSupportMultiFields:Boolean = false,
    val fields: ProviderFields? = null,
    val isValidAccount:Boolean = false,
    val cashBackRate:String = "",
    val cashBackLimit:String = "",

    val loadingFrequents: Boolean = true,
    val frequentAccounts: List<String> = emptyList(),
    val frequentAmounts: List<String> = emptyList(),

    val enableNextButton:Boolean = false,
    val error: Boolean = false,

    val hasFocus:Boolean = false,
    val keyboardType: KeyboardType = KeyboardType.Number,
    val showKeyBoard: Boolean = true,
    val providerErrorMessage:String = "",
    val invoiceAmount: String = "",
    val amount: String = "",

    ){
}
