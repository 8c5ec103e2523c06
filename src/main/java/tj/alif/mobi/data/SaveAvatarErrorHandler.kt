package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.ProfileResultData

/**
 * Handles save avatar flow errors.
 * Currently a no-op: the error is swallowed and nothing is emitted.
 */
private suspend fun FlowCollector<ProfileResultData>.handleError(error: Throwable) {
}
