package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.profile.UiMoreData

/**
 * Обработчик ошибки для флоу получения меню профиля
 */
internal class GetMenuProfileErrorHandler {

    /**
     * Emits no UiMoreData for the error; the throwable is discarded.
     */
    suspend operator fun FlowCollector<UiMoreData>.invoke(e: Throwable) {
    }
}
