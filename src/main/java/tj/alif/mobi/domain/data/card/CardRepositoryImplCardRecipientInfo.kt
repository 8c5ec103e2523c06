/*
 * Emits a Loading state into a recipient-info resource flow before any result arrives.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.RecipientInfo

internal suspend fun FlowCollector<Resource<RecipientInfo>>.emitLoading() {
    emit(Resource.Loading())
}
