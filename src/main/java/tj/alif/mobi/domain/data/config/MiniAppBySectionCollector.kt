/*
 * Filters cached mini-app entities down to those whose sections text contains the given section
 * string, and emits them as payloads. An empty result emits an error and starts a mini-app sync.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.entity.MiniAppEntity
import tj.alif.mobi.core.model.superapp.MiniAppPayload

class MiniAppBySectionCollector <T>(
    private val collector: FlowCollector<Resource<List<MiniAppPayload>>>,
    private val repository: ConfigRepositoryImpl,
    private val sections: String
    ): FlowCollector<List<MiniAppEntity>?> {
    override suspend fun emit(value: List<MiniAppEntity>?) {
        val miniApps = mutableListOf<MiniAppPayload>()
        // A match is a substring check on the sections' string form, so a null list or no match
        // leaves miniApps empty.
        if (value?.any{ it.sections.toString().contains(sections) } == true) {
            value.map{
                if (it.sections.toString().contains(sections)) miniApps.add(it.asExternalModel())
            }
        }
        if (miniApps.isNotEmpty()) {
            collector.emit(
                Resource.Success(
                    miniApps
                )
            )
        } else {
            collector.emit(Resource.Error("", 404))
            repository.syncMiniApps()
        }
    }
}
