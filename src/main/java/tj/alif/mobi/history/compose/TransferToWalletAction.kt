/*
 * A no-argument callback that starts a transfer to wallet, passing the whole history payload given
 * at construction in the TransferToWallet navigation intent.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

internal class TransferToWalletAction(
    private val navigationDispatcher: (NavigationIntent) -> Unit,
    private val historyPayload: HistoryPayload
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(NavigationIntent.TransferToWallet(historyPayload))
    }
}
