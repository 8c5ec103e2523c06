package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.NotificationResultData

/**
 * Обработчик ошибки для флоу изменения состояния пушей
 */
internal class ChangePushStateErrorHandler {

    /**
     * Takes the throwable but emits nothing, so the failure stays silent.
     */
    suspend operator fun FlowCollector<NotificationResultData>.invoke(e: Throwable) {
    }
}
