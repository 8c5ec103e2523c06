/*
 * Its invoke ignores the throwable and emits nothing, so a failure gives the collector no value at
 * all.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.NotificationResultData

internal class ChangeContactJoinStateErrorHandler {

    // Ошибка игнорируется
    suspend operator fun FlowCollector<NotificationResultData>.invoke(e: Throwable) {
    }
}
