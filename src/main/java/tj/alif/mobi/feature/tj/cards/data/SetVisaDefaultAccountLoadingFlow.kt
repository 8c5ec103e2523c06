/*
 * Emits a single Resource.Loading into a collector of InfoModel resources, suspending until emit
 * returns.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel

internal suspend fun FlowCollector<Resource<InfoModel>>.emitLoadingInfo() {
    emit(Resource.Loading())
}
