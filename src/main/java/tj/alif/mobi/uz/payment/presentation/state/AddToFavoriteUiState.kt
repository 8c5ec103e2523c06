/*
 * Holds the whole state of the add-to-favorite payment screen as one immutable value, with a
 * default for every property. Because it is a data class, a change is made with copy, which
 * returns a new instance where only the named properties are replaced. Its equals compares every
 * property, so two states built from the same values are equal.
 */
package tj.alif.mobi.uz.payment.presentation.state

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.ExtraInfo
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.data.model.AddToFaveResult
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem
import tj.alif.mobi.uz.payment.presentation.components.ValidAmount

/**
 * A default instance has no provider, an empty account, an amount of 0.0, createFavState set to
 * AddToFaveResult.Empty and the keyboard set to text. isValidAccount defaults to true, while
 * isValidAmount, allFieldsIsValid and enablePay default to false, so enablePay stays off until a
 * copy sets it. For example, copy(account = "12") changes only account and keeps every other
 * default.
 */
data class AddToFavoriteUiState(
    val loadingProvider: Boolean = false,
    val provider: ProvidersPayload? = null,
    val checkProvider: Boolean = false,
    val account: String = "",
    val amount: Double = 0.0,
    val formattedAmount: TextFieldValue = TextFieldValue(""),
    val isValidAccount: Boolean = true,
    val selectedPrefix: String = "",
    val multiPrefix: Boolean = false,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val field: ProviderFields? = null,
    val functionPrefix: List<String> = listOf(),
    val limitInfo: LimitInfo? = null,
    val accountInfo: CheckAccountPayload? = null,
    val providerInfo: String = "",
    val warningsProvider: Boolean = false,
    val providerErrorMessage: String = "",
    val isValidAmount: Boolean = false,
    val errorText: ValidAmount? = null,
    val enablePay: Boolean = false,
    val providerFields: ArrayList<ProviderFieldsModel> = ArrayList(),
    val createFavState: AddToFaveResult = AddToFaveResult.Empty,
    val providerTitle: String = "",
    val favoriteData: FavoriteData? = null,
    val categoryId: Int = 0,
    val error: Boolean = false,
    val fields: ProviderFields? = null,
    val isCheckAccount: Boolean = false,
    val loadingProviderStatus: Boolean = false,
    val accountExtraInfo: List<ExtraInfo> = emptyList(),
    val isSupportMultiPrefix: Boolean = false,
    val isSupportMultiFields: Boolean = false,
    val multiFieldItem: List<MultiFieldItem> = emptyList(),
    val allFieldsIsValid: Boolean = false
)
