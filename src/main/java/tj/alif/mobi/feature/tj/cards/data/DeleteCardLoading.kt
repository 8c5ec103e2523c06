/*
 * Emits one Loading state into a card-model stream and nothing else.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardModel

internal suspend fun FlowCollector<Resource<CardModel>>.emitDeleteCardLoading(
) {
    emit(Resource.Loading())
}
