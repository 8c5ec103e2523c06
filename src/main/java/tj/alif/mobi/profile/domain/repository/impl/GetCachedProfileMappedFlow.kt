/*
 * Presents an untyped upstream as Flow<ProfileData?>, so each collect restarts upstream and routes
 * every value through GetCachedProfileMapCollector before the caller sees it.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.ProfileData

internal class GetCachedProfileMappedFlow(
    private val upstream: Flow<Any?>,
    private val repository: ProfileRepositoryImpl,
): Flow<ProfileData?> {

    override suspend fun collect(collector: FlowCollector<ProfileData?>) {
        upstream.collect(GetCachedProfileMapCollector<Any?>(collector, repository))
    }
}
