/*
 * Forwards only Success statuses from a step-status stream to a wrapped collector and drops every
 * other status, so downstream receives the narrowed type.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

class IdCardFaceSuccessFilter(
    private val collector: FlowCollector<SendIdentificationDocStepStatus.Success>,
) : FlowCollector<SendIdentificationDocStepStatus> {

    override suspend fun emit(value: SendIdentificationDocStepStatus) {
        // Returning without emitting lets upstream go on to its next value instead of failing.
        if (value !is SendIdentificationDocStepStatus.Success) {
            return
        }
        collector.emit(value)
    }
}
