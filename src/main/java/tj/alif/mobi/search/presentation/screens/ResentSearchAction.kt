/*
 * Wraps one ResentData entry as a no-argument callback that dispatches a new search for its title.
 */
package tj.alif.mobi.search.presentation.screens

import tj.alif.mobi.search.data.models.ResentData
import tj.alif.mobi.search.presentation.intent.SearchIntent

internal class ResentSearchAction(
    private val eventDispatcher: (SearchIntent) -> Unit,
    private val nextItem: ResentData,
) : () -> Unit {

    override fun invoke() {
        eventDispatcher(
            SearchIntent.Search(
                nextItem.title
            )
        )
        // Always dispatched second, after the Search intent.
        eventDispatcher(SearchIntent.ChangeFocus)
    }
}
