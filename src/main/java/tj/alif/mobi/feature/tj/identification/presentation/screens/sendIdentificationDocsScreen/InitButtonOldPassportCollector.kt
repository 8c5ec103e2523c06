/*
 * Recomputes the view model's button visibility flag on every five-part status emission, using
 * four step statuses and one completion status. Each emission overwrites _isBtnVisible, so only
 * the latest tuple decides its value.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.OldPassport

internal 
class InitButtonOldPassportCollector(private val viewModel: SendIdentificationDocsViewModel) : FlowCollector<OldPassport<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>> {
    override suspend fun emit(passport: OldPassport<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>) {
                val (stepStatus1, stepStatus2, stepStatus3, stepStatus4, stepStatus5) = passport
                // Needs all four steps to be Success and completion not Loading; for example
                // Success, Success, Success, Enabled hides the button whatever the completion
                // status is.
                viewModel._isBtnVisible.value =
                    stepStatus1 is SendIdentificationDocStepStatus.Success &&
                            stepStatus2 is SendIdentificationDocStepStatus.Success &&
                            stepStatus3 is SendIdentificationDocStepStatus.Success &&
                            stepStatus4 is SendIdentificationDocStepStatus.Success &&
                            stepStatus5 !is SendIdentificationDocCompletionStatus.Loading
    }
}
