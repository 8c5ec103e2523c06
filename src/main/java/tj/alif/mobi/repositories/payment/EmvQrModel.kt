/*
 * Mutable holder for EMV QR payment fields such as merchant, currency and amount; every field is a
 * String that defaults to empty, so it can be filled piecemeal.
 */
package tj.alif.mobi.repositories.payment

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
    var terminalLabel: String = ""
)
