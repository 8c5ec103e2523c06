/*
 * Filters step statuses and forwards only Success values to the downstream collector; any other
 * status is discarded.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

internal class ThirdStepSuccessCollector(
    private val downstream: FlowCollector<SendIdentificationDocStepStatus.Success>
) : FlowCollector<SendIdentificationDocStepStatus> {
    override suspend fun emit(value: SendIdentificationDocStepStatus) {
        // The smart cast passes the value on typed as Success.
        if (value is SendIdentificationDocStepStatus.Success) {
            downstream.emit(value)
        }
    }
}
