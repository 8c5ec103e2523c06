/*
 * Wraps an untyped flow so that collecting it yields ProfileData. Each collect call subscribes
 * upstream through a fresh CachedProfileMapCollector, which does the conversion.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.common.ProfileData

class CachedProfileMapFlow(private val flow: Flow<Any?>, private val repository: TjProfileRepositoryImpl) : Flow<ProfileData?> {

    override suspend fun collect(collector: FlowCollector<ProfileData?>) =
        flow.collect(CachedProfileMapCollector(collector, repository))

}
