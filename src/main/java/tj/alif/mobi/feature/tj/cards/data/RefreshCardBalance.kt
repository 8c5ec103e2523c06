/*
 * Delegates to getCardBalanceById with the card entity's id; no other field of the entity is used.
 */
package tj.alif.mobi.feature.tj.cards.data

import tj.alif.mobi.core.database.entity.CardEntity

internal suspend fun CardsRepositoryImpl.refreshCardBalance(entity: CardEntity) {
    getCardBalanceById(entity.id)
}
