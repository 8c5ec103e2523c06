/*
 * Holds the details tied to a card bin, such as brand, issuer, country, currency, gate, holder
 * name, commission flags and multi-currency options, with defaults for the optional ones.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

/**
 * Most fields are var, so callers can change a payload in place. Only multiCurrencyTransfer and
 * destHasCommission are fixed once the payload is built.
 */
@Keep
data class CheckCardBinPayload(
    var bin: String,
    var cardType: String = "",
    var brand: String,
    var brandImg: String?,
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
    var currencies: Array<String>? = arrayOf(),
    var gatesHasCommission: Array<String>? = arrayOf(),
    var isSupportComment: Boolean,
    var maskedNumber: String = "",
    val multiCurrencyTransfer: MultiCurrencyTransfer? = null,
    val destHasCommission: Boolean = false
)
