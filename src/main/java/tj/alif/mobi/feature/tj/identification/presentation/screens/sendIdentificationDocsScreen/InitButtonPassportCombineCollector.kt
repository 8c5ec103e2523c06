/*
 * Sets the view model's button visibility from a three-part emission of two step statuses and a
 * completion status, overwriting _isBtnVisible each time.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.PassportCombine

/**
 * Shows the button once both steps succeeded and completion is not loading.
 */
internal 
class InitButtonPassportCombineCollector(private val viewModel: SendIdentificationDocsViewModel) : FlowCollector<PassportCombine<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>> {
    override suspend fun emit(combine: PassportCombine<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>) {
                val (stepStatus1, stepStatus2, stepStatus5) = combine
                // With both steps Success, a Loading completion hides the button, and any other
                // completion status shows it again on the next emission.
                viewModel._isBtnVisible.value = stepStatus1 is SendIdentificationDocStepStatus.Success &&
                        stepStatus2 is SendIdentificationDocStepStatus.Success &&
                        stepStatus5 !is SendIdentificationDocCompletionStatus.Loading
    }
}
