/*
 * Turns a step status flow into a flow of Success values only; each collect call starts its own
 * upstream collection through a new filter collector and keeps no state between collections.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Filtered flow that only emits Success status
class SendIdentificationDocsSuccessFilteredFlow(private val upstream: Flow<SendIdentificationDocStepStatus>) : Flow<SendIdentificationDocStepStatus.Success> {
    override suspend fun collect(collector: FlowCollector<SendIdentificationDocStepStatus.Success>) {
        upstream.collect(
            SendIdentificationDocsSuccessFilterCollector(collector)
        )
    }
}
