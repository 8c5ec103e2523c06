/*
 * Casts each upstream value to ProfilePayload and maps non-null ones to ProfileData through the
 * repository; null passes on as null, and another type throws ClassCastException.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.profile.ProfilePayload

internal class GetCachedProfileMapCollector<T>(
    private val collector: FlowCollector<ProfileData?>,
    private val repository: ProfileRepositoryImpl,
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val data = (value as ProfilePayload?)?.let { repository.asExternalModel(it) }
        collector.emit(data)
    }
}
