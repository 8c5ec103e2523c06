/*
 * Filtering collector that SendIdentificationDocsSuccessFilteredFlow wraps around each downstream
 * collector.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [SendIdentificationDocsSuccessFilteredFlow.collect];
 * passes on only Success values.
 */
class SendIdentificationDocsSuccessFilterCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<SendIdentificationDocStepStatus.Success>) : FlowCollector<SendIdentificationDocStepStatus> {
    override suspend fun emit(value: SendIdentificationDocStepStatus) {
        // Non-Success statuses are dropped without any downstream call, so the downstream
        // collector sees nothing at all if upstream never emits Success.
        if (value is SendIdentificationDocStepStatus.Success) {
            downstream.emit(value)
        }
    }
}
