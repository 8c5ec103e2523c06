/*
 * Holds the details tied to one card bin: brand, issuing bank, country, currency, gate, holder
 * name, commission and currencies. Every field is mutable, and some default to empty or false.
 */
package tj.alif.mobi.repositories.card

import androidx.annotation.Keep

@Keep
data class CheckCardBinPayload(
    var bin: String,
    var cardType: String = "",
    var brand: String,
    var brandLogoUrl: String,
    var issuingBank: String,
    var issuingBankLogo: String = "",
    var countryIso2: String,
    var countryIso3: Int,
    var currency: String,
    var gate: String,
    var cardHolderName: String,
    var hasCommission: Boolean = false,
    var commissionMessage: String = "",
    var cardDesignSmallImg: String = "",
    var currencies: Array<String> = emptyArray()
)
