package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel

/**
 * Swallows the throwable: no Error resource is emitted for this failure.
 */
internal class ChangeMobiNumberErrorHandler {

    // Ошибка игнорируется
    suspend operator fun FlowCollector<Resource<InfoModel>>.invoke(e: Throwable) {
    }
}
