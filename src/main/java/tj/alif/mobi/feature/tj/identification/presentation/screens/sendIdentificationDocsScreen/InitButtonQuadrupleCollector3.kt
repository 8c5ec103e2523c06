/*
 * Sets the view model's button visibility from each four-part emission of three step statuses and
 * a completion status, using the same check as InitButtonQuadrupleCollector12; only the local
 * names differ.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.Quadruple

/**
 * Shows the button once the three steps succeeded and completion is not loading.
 */
internal 
class InitButtonQuadrupleCollector3(private val viewModel: SendIdentificationDocsViewModel) : FlowCollector<Quadruple<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>> {
    override suspend fun emit(quadruple: Quadruple<SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocStepStatus, SendIdentificationDocCompletionStatus>) {
                // Binding is positional: stepStatus4 is the third component and stepStatus5 is the
                // completion status.
                val (stepStatus1, stepStatus2, stepStatus4, stepStatus5) = quadruple
                // A Loading completion alone hides the button, even when all three steps are
                // Success.
                viewModel._isBtnVisible.value = stepStatus1 is SendIdentificationDocStepStatus.Success &&
                        stepStatus2 is SendIdentificationDocStepStatus.Success &&
                        stepStatus4 is SendIdentificationDocStepStatus.Success &&
                        stepStatus5 !is SendIdentificationDocCompletionStatus.Loading
    }
}
