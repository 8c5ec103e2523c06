/*
 * Plain data holder pairing an optional destination payment method with optional currency rates.
 */
package tj.alif.mobi.remittance.presentation.arguments

import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.payment.PaymentMethodData

data class RemittanceFinalArgsModel(
    val destMethod: PaymentMethodData? = null,
    val currencyRate: CurrencyRates? = null
)
