/*
 * Wraps one ResentData entry as a no-argument callback; invoking it sends a DeleteResent intent
 * through the dispatcher.
 */
package tj.alif.mobi.search.presentation.screens

import tj.alif.mobi.search.data.models.ResentData
import tj.alif.mobi.search.presentation.intent.SearchIntent

internal class ResentDeleteAction(
    private val eventDispatcher: (SearchIntent) -> Unit,
    private val nextItem: ResentData,
) : () -> Unit {

    override fun invoke() {
        // The entry is identified only by its title.
        eventDispatcher(
            SearchIntent.DeleteResent(
                nextItem.title
            )
        )
    }
}
