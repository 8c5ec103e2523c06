/*
 * Emits a single Resource.Loading into a collector of Boolean resources.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.emitLoadingBoolean() {
    emit(Resource.Loading())
}
