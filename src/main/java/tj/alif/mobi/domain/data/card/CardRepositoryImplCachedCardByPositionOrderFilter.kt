/*
 * Streams all cached cards, in the order the DAO query returns them, as CardData lists, dropping
 * every emission whose list is empty.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.model.card.CardData

fun CardRepositoryImpl.getCachedCardByPositionOrder(): Flow<List<CardData>> = cardDao.getCardByPositionOrder()
    .filter {
        it.isNotEmpty()
    }.map {
        it.map { data ->
            data.toData()
        }
    }
