/*
 * Calls getCardBalance and then getCardStatus for the given card's id.
 */
package tj.alif.mobi.domain.data.card

import tj.alif.mobi.core.database.entity.CardEntity

suspend fun CardRepositoryImpl.updateCardStatusAndBalance(card: CardEntity) {
    getCardBalance(card.id)
    getCardStatus(card.id)
}
