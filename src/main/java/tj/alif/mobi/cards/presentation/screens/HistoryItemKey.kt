package tj.alif.mobi.cards.presentation.screens

import tj.alif.mobi.core.model.history.HistoryPayload

private fun HistoryItemKey(items: List<HistoryPayload>): (Int) -> Any? {
    // No content type is given; the item is only looked up
    return { index: Int ->
        items[index]
        // Every index yields null. items[index] still throws for an index outside the list.
        null
    }
}
