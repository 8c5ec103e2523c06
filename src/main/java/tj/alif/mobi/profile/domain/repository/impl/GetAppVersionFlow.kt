/*
 * Emits one fixed version string written into the code, not read at runtime.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector

/**
 * Флоу получения версии приложения
 */
internal class GetAppVersionFlow {

    suspend operator fun FlowCollector<String>.invoke() {
        emit("3.12.2 3859")
    }
}
