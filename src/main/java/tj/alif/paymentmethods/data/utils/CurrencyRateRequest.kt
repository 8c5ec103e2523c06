/*
 * Currency rate query fields; sourceCountry is private, so outside code cannot read it.
 */
package tj.alif.paymentmethods.data.utils

data class CurrencyRateRequest(
    val destCurrency: String,
    val destGate: String,
    val operationType: String,
    private val sourceCountry: Int,
    val sourceCurrency: String,
    val sourceGate: String
)
