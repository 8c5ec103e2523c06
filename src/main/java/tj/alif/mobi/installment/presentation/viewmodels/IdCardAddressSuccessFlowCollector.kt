/*
 * Passes Success statuses on to the wrapped collector and silently drops every other status.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

internal class IdCardAddressSuccessFlowCollector(
    private val downstream: FlowCollector<SendIdentificationDocStepStatus>
) : FlowCollector<SendIdentificationDocStepStatus> {
    /**
     * The forwarded value keeps its Success runtime type even though downstream is declared over
     * the base status type.
     */
    override suspend fun emit(value: SendIdentificationDocStepStatus) {
        if (value is SendIdentificationDocStepStatus.Success) {
            downstream.emit(value)
        }
    }
}
