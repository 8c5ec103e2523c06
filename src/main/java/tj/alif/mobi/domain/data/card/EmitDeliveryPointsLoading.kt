/*
 * Lets a collector of city-list resources emit a single Loading state.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.Cities

suspend fun FlowCollector<Resource<List<Cities>>>.emitDeliveryPointsLoading() =
    emit(Resource.Loading())
