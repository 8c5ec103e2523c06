/*
 * Streams the cached card for an id as CardData, null when no row matches.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.model.card.CardData

fun CardRepositoryImpl.getCachedCardById(id: Int): Flow<CardData?> =
    cardDao.getCardByIDWithFlow(id.toString()).map { it?.toData() }
