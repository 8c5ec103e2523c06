/*
 * Bridges an untyped upstream to a typed collector. The is check on each value both filters and
 * smart-casts it, so null and non-Success values are dropped and no explicit cast is needed.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

// Passes only Success statuses on to the downstream collector
internal class SuccessStatusFilter7Collector(
    private val downstream: FlowCollector<SendIdentificationDocStepStatus.Success>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SendIdentificationDocStepStatus.Success) {
            downstream.emit(value)
        }
    }
}
