/*
 * Response holder whose code starts at 0 and payload at null; both setters are private to the
 * class.
 */
package tj.alif.mobi.repositories.config

class CurrencyRatesModel {
    var code: Int = 0
        private set

    var payload: CurrencyRatesPayload? = null
        private set
}
