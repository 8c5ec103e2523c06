/*
 * Turns each upstream item into nullable ProfileData through the repository's asExternalModel and
 * re-emits it. A non-null item of any type other than ProfilePayload fails the cast with a
 * ClassCastException.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.profile.ProfilePayload

class CachedProfileMapCollector<T>(
    private val collector: FlowCollector<ProfileData?>,
    private val repository: TjProfileRepositoryImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = (value as ProfilePayload?).let {
            // The early return from let makes a null payload emit null without calling
            // asExternalModel.
            repository.asExternalModel(it ?: return@let null)
        }
        collector.emit(result)
    }

}
