/*
 * A no-argument callback that starts repeating a past transaction by handing the whole history
 * payload to the RepeatTransaction navigation intent.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

internal class RepeatTransactionAction(
    private val navigationDispatcher: (NavigationIntent) -> Unit,
    private val historyPayload: HistoryPayload
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(
            NavigationIntent.RepeatTransaction(historyPayload)
        )
    }
}
