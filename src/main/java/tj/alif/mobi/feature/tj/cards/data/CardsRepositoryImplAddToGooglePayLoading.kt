/*
 * Emits one Loading state into a collector of Google Pay card results.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.gpay.GPayCardModel

internal suspend fun FlowCollector<Resource<GPayCardModel>>.addToGooglePayLoading() {
    emit(Resource.Loading())
}
