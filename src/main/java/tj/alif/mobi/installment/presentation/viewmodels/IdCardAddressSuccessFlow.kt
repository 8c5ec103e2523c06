/*
 * Wraps an upstream status flow so that collectors receive only what
 * IdCardAddressSuccessFlowCollector passes on, which is Success statuses.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

internal class IdCardAddressSuccessFlow(
    private val upstream: Flow<SendIdentificationDocStepStatus>
) : Flow<SendIdentificationDocStepStatus> {
    /**
     * Each collect call starts a fresh upstream collection through a new filtering wrapper, so
     * separate collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<SendIdentificationDocStepStatus>) {
        upstream.collect(IdCardAddressSuccessFlowCollector(collector))
    }
}
