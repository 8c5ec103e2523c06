/*
 * Emits one payload-free Resource.Loading into whichever collector it is called on, through the
 * extension invoke operator.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel

internal class ChangeMobiNumberLoadingFlow {

    suspend operator fun FlowCollector<Resource<InfoModel>>.invoke() {
        emit(Resource.Loading())
    }
}
