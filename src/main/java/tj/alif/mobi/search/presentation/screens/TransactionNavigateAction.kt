/*
 * Wraps one TransactionData item as a no-argument callback that navigates to the history details
 * screen for its transaction.
 */
package tj.alif.mobi.search.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.search.data.models.TransactionData
import tj.alif.mobi.search.presentation.destinations.HistoryDetailsScreenDestination

internal class TransactionNavigateAction(
    private val navigator: DestinationsNavigator,
    private val nextItem: TransactionData,
) : () -> Unit {

    override fun invoke() {

        val item = nextItem.transactionId

        // A null transactionId is passed as an empty string, so navigation still happens.
        navigator.navigate(
            HistoryDetailsScreenDestination(
                item ?: ""
            )
        )
    }
}
