package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel

/**
 * Emits the throwable's message as an Error resource, so the caller learns of the failure.
 */
internal class ChangeMobiNumberErrorHandler {

    suspend operator fun FlowCollector<Resource<InfoModel>>.invoke(e: Throwable) {
        emit(Resource.Error<InfoModel>(e.message.toString()))
    }
}
