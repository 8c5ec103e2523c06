/*
 * A no-argument click callback that passes the NavigateToCurrency navigation intent to the
 * itemClick function given at construction.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent

private class NavigateToCurrencyClick(
    private val itemClick: (InternationalTransferNavigationIntent) -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        itemClick(InternationalTransferNavigationIntent.NavigateToCurrency)
    }
}
