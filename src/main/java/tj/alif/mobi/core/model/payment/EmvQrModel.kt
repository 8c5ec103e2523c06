/*
 * Holds the text fields of an EMV QR payload; each defaults to an empty string and is a var that
 * can be set after construction.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class EmvQrModel(
    var payloadFormatIndicator: String = "",
    var pointOfInitiationMethod: String = "",
    var globalUID: String = "",
    var merchantId: String = "",
    var mcc: String = "",
    var transactionCurrency: String = "",
    var transactionAmount: String = "",
    var countryCode: String = "",
    var merchantName: String = "",
    var merchantCity: String = "",
    var qrID: String = "",
    var customerLabel: String = "",
    var terminalLabel: String = "",
)
