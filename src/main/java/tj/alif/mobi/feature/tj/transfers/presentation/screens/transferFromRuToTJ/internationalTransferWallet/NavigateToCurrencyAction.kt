/*
 * Each call sends the fixed NavigateToCurrency intent to the wrapped navigation callback; it takes
 * no arguments and keeps no state between calls.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent

internal class NavigateToCurrencyAction(
    private val navigate: (InternationalTransferNavigationIntent) -> Unit
) {
    operator fun invoke() {
        navigate.invoke(InternationalTransferNavigationIntent.NavigateToCurrency)
    }
}
