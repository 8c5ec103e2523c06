/*
 * A Flow whose collect subscribes to the upstream completion-status flow through a
 * SuccessFilterCollector, so its collectors receive only the Success values.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocCompletionStatus

class SuccessFilterFlow<T>(
    private val upstream: Flow<SendIdentificationDocCompletionStatus>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SuccessFilterCollector(collector))
    }
}
