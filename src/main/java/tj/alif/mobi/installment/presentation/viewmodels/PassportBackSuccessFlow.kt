/*
 * Narrows a step-status flow to its Success values, much like filterIsInstance, by routing
 * collection through PassportBackSuccessFilter.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

class PassportBackSuccessFlow(private val flow: Flow<SendIdentificationDocStepStatus>) :
    Flow<SendIdentificationDocStepStatus.Success> {

    override suspend fun collect(collector: FlowCollector<SendIdentificationDocStepStatus.Success>) {
        // The flow is cold, so each collect call starts a fresh upstream collection with its own
        // filter instance.
        flow.collect(PassportBackSuccessFilter(collector))
    }
}
