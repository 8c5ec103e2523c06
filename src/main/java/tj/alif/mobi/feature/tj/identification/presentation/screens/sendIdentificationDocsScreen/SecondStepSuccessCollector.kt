/*
 * Filters step statuses and forwards only Success values to the downstream collector; every other
 * status is dropped without any effect.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

internal class SecondStepSuccessCollector(
    private val downstream: FlowCollector<SendIdentificationDocStepStatus.Success>
) : FlowCollector<SendIdentificationDocStepStatus> {
    override suspend fun emit(value: SendIdentificationDocStepStatus) {
        // The smart cast lets the value go downstream typed as Success.
        if (value is SendIdentificationDocStepStatus.Success) {
            downstream.emit(value)
        }
    }
}
