/*
 * Holds the exchange-rate loading status, an error flag and the loaded rate, defaulting to empty.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferCard

import tj.alif.mobi.core.model.config.CurrencyRate

data class CurrencyState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val currency: CurrencyRate? = null
)
