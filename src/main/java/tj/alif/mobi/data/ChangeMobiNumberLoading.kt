/*
 * Emits one Resource.Loading into the InfoModel resource collector on each invoke call.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel

internal class ChangeMobiNumberLoading {
    suspend operator fun invoke(collector: FlowCollector<Resource<InfoModel>>) {
        collector.emit(Resource.Loading())
    }
}
