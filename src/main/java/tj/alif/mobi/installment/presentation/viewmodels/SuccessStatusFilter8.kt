/*
 * Works the same way as SuccessStatusFilter7 but routes values through
 * SuccessStatusFilter8Collector. Each collect call starts its own collection of the upstream, and
 * only Success statuses reach the given collector.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

// Filter out non-Success statuses (keep only Success)
internal class SuccessStatusFilter8(
    private val upstream: Flow<*>
) : Flow<SendIdentificationDocStepStatus.Success> {
    override suspend fun collect(collector: FlowCollector<SendIdentificationDocStepStatus.Success>) {
        upstream.collect(SuccessStatusFilter8Collector(collector))
    }
}
