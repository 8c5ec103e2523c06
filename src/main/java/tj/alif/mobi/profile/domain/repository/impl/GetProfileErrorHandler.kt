/*
 * Its invoke ignores the throwable and emits nothing, so the collector gets no value for that
 * failure.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.ProfileResultData

/**
 * Обработчик ошибки для флоу получения профиля
 */
internal class GetProfileErrorHandler {

    suspend operator fun FlowCollector<ProfileResultData>.invoke(e: Throwable) {
    }
}
