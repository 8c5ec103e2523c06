/*
 * Flags the cached card whose id equals token for update, moves its default account to accountID,
 * and writes the card back into a copied card list.
 */
package tj.alif.mobi.repositories.card

import tj.alif.mobi.domain.data.config.appDataCache

internal fun updateVisaCache(token: String, accountID: Int?) {
    // If the cache, its payload or its card list is null, nothing changes.
    appDataCache?.payload?.apply {
        cards = cards?.toMutableList()?.apply cardList@{
            val cardForEdit = find { it.id == token }
            cardForEdit?.apply {
                needUpdate = true
                accounts = accounts?.toMutableList()?.apply {
                    // Only the first default account is cleared, and this happens before the new
                    // default is set.
                    val indexOfDefaultAccount = indexOfFirst { it.isDefault }
                    if (indexOfDefaultAccount != -1) {
                        this[indexOfDefaultAccount] = this[indexOfDefaultAccount].setIsDefault(false)
                    }
                    // A null or unmatched accountID leaves the card with no default account.
                    val indexOfSelectedAccount = indexOfFirst { accountID != null && it.accountId ==  accountID }
                    if (indexOfSelectedAccount != -1) {
                        this[indexOfSelectedAccount] = this[indexOfSelectedAccount].setIsDefault(true)
                    }
                }
                val cardIndex = this@cardList.indexOfFirst { it.id == token }
                if (cardIndex != -1) {
                    this@cardList[cardIndex] = cardForEdit
                }
            }
        }
    }
}
