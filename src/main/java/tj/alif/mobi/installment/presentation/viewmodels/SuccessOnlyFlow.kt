/*
 * Wraps an upstream status flow so that each downstream collector is wrapped in a
 * SuccessOnlyFlowCollector built around it.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

internal class SuccessOnlyFlow(
    private val upstream: Flow<SendIdentificationDocStepStatus>,
) : Flow<SendIdentificationDocStepStatus> {
    /**
     * Collection is cold: each call collects upstream anew, with a fresh wrapper created per call.
     */
    override suspend fun collect(collector: FlowCollector<SendIdentificationDocStepStatus>) {
        upstream.collect(SuccessOnlyFlowCollector(collector))
    }
}
