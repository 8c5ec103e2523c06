/*
 * Wraps an upstream flow of any element type as a flow of Success statuses. Each collect call
 * starts a new collection of the upstream, passing every value through a
 * SuccessStatusFilter7Collector that drops anything that is not a Success.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

// Filter out non-Success statuses (keep only Success)
internal class SuccessStatusFilter7(
    private val upstream: Flow<*>
) : Flow<SendIdentificationDocStepStatus.Success> {
    override suspend fun collect(collector: FlowCollector<SendIdentificationDocStepStatus.Success>) {
        upstream.collect(SuccessStatusFilter7Collector(collector))
    }
}
