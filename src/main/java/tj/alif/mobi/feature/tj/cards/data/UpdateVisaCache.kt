/*
 * Edits the in-memory app data cache in place, replacing its card list with a mutable copy. That
 * copy has the matching card flagged with needUpdate and its default account switched.
 */
package tj.alif.mobi.feature.tj.cards.data

import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.domain.data.config.appDataCache

// Marks the cached card for refresh and moves its default flag to the given account.
internal fun updateVisaCache(token: String, accountId: Int?) {
    // Nothing happens when the cache or its payload is null, and a null card list stays null.
    appDataCache?.payload?.let { appData ->
        appData.cards = appData.cards?.toMutableList()?.apply {
            find { it.id == token }?.apply {
                needUpdate = true
                accounts = accounts?.toMutableList()?.apply {
                    // The old default is cleared before the new one is set. If accountId is null
                    // or matches no account, the card is left with no default.
                    val oldIndex = indexOfFirst { it.isDefault }
                    if (oldIndex != -1) this[oldIndex] = this[oldIndex].setIsDefault(false)
                    val index = indexOfFirst { accountId != null && it.accountId == accountId }
                    if (index != -1) this[index] = this[index].setIsDefault(true)
                }
            }?.also { newCard ->
                val index = indexOfFirst { it.id == token }
                if (index != -1) this[index] = newCard
            }
        }
    }
}
