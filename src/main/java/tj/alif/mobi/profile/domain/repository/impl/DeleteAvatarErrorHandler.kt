package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.profile.AvatarData

/**
 * Обработчик ошибки для флоу удаления аватара
 */
internal class DeleteAvatarErrorHandler {

    /**
     * Emits no AvatarData on failure; the throwable is dropped.
     */
    suspend operator fun FlowCollector<AvatarData>.invoke(e: Throwable) {
    }
}
