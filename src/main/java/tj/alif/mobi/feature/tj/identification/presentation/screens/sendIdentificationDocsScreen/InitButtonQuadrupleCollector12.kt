/*
 * Sets the view model's button visibility from each four-part emission of three step statuses and
 * a completion status; every emission overwrites _isBtnVisible.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.Quadruple

/**
 * Shows the button once the three steps succeeded and completion is not loading.
 */
internal 
class InitButtonQuadrupleCollector12(private val viewModel: SendIdentificationDocsViewModel) : FlowCollector<Quadruple<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>> {
    override suspend fun emit(quadruple: Quadruple<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>) {
        // Components bind by position, so stepStatus5 is the third step status and stepStatus6 is
        // the completion status, whatever the numbering suggests.
        val (stepStatus1, stepStatus2, stepStatus5, stepStatus6) = quadruple
        // Example: Success, Success, Enabled and any completion status give false.
        viewModel._isBtnVisible.value = stepStatus1 is SendIdentificationDocStepStatus.Success &&
                stepStatus2 is SendIdentificationDocStepStatus.Success &&
                stepStatus5 is SendIdentificationDocStepStatus.Success &&
                stepStatus6 !is SendIdentificationDocCompletionStatus.Loading
    }
}
