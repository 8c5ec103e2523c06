/*
 * Opens the history details screen for the given history entry and passes the entry in the bundle
 * under the key history.
 */
package tj.alif.mobi.card

import androidx.core.os.bundleOf
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.history.HistoryPayload

internal class HistoryDetailsNavigator(private val fragment: CardDetailsFragment) : (HistoryPayload) -> Unit {
    override fun invoke(history: HistoryPayload) =
        fragment.goToScreenById(R.id.action_cardDetailsFragment_to_historyDetailsFragment,
            bundleOf("history" to history))
}
