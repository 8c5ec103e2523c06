/*
 * Refreshes one card by requesting its balance first and then its status, both by the entity's id.
 */
package tj.alif.mobi.repositories.card

import tj.alif.mobi.core.database.entity.CardEntity

internal suspend fun CardRepository.refreshCardStatusAndBalance(entity: CardEntity) {
    getCardBalance(entity.id)
    getCardStatus(entity.id)
}
