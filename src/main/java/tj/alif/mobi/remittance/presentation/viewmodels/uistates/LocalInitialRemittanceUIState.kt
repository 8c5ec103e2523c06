/*
 * Immutable state for the local remittance entry screen: entered amount and card number, card-bin
 * lookup result or its error, frequent transfers, currency rate, and flags for loading, keyboard,
 * focus and the next button.
 */
package tj.alif.mobi.remittance.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.transfer.FrequentTransferData

/**
 * Defaults describe a blank form with the next button disabled and no frequent transfers yet.
 */
data class LocalInitialRemittanceUIState(
    val currencyAmount: String = "",
    val cardNumber: String = "",
    val infoBottomSheet: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val cardBin: CheckCardBinPayload? = null,
    val cardBinError: String = "",
    val topTransfer: List<FrequentTransferData>? = null,
    val topTransferEmpty: Boolean = true,
    val currencyRate: CurrencyRates? = null,
    val showKeyboard: Boolean = false,
    val loading: Boolean = false,
    val hasFocus: Boolean = true,
    val loadingTopTransfer: Boolean = false,
    val checkValidation: Boolean = true
)
