/*
 * Emits false to the collector whatever the throwable is, never reading it.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.emitLogOutFallback(e: Throwable) {
    emit(false)
}
