/*
 * Holds the state of a phone-entry form: country and code, entered phone, success and error texts,
 * an optional GetCardAliasPayload, input response data, and button and loading flags.
 */
package tj.alif.mobi.transfer.transferCountries

import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.transfer.GetCardAliasPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * The defaults describe an empty form: blank strings, no country or payload, a disabled button and
 * no loading.
 */
data class TransferCountriesPyPhoneUiState(
    val countryCode: String = "",
    val country: CountryCodesPayload? = null,
    val successText: String = "",
    val errorText: String = "",
    val checkBinModel: GetCardAliasPayload? = null,
    var phoneMobiResponseData: InputResponseData = InputResponseData(),
    val buttonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val phone: String = ""
)
