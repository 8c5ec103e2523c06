/*
 * Sends the event intents that prefill and then open the add-to-favourites dialog for one history
 * payload, in a fixed order.
 */
package tj.alif.mobi.history.compose

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class AddToFavFieldAction(
    private val eventDispatcher: (EventIntent) -> Unit,
    private val historyPayload: HistoryPayload
) : () -> Unit {
    /**
     * A description of 30 or more characters keeps only its first 29, so 35 characters become 29,
     * while a 29-character one passes whole. The provider lookup is skipped if providerId is 0 or
     * either string is empty.
     */
    override fun invoke() {
        // default value for add to fav field
        eventDispatcher(
            EventIntent.AddToFavFieldChanged(
                TextFieldValue(
                    if (historyPayload.description.length >= 30) historyPayload.description.substring(
                        0,
                        29
                    ) else historyPayload.description
                )
            )
        )

        // request the provider of this payload
        if (historyPayload.providerId != 0 && historyPayload.destAccount.isNotEmpty() && historyPayload.description.isNotEmpty()) eventDispatcher(
            EventIntent.GetProviderById(historyPayload.providerId)
        )

        // The dialog is opened last, after the field value and any provider request have been
        // dispatched.
        eventDispatcher(EventIntent.OpenAddToFavDialog(true))
    }
}
