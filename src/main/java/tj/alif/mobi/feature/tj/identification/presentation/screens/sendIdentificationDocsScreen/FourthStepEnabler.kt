/*
 * Each Success status it collects updates the fourth step: the view model's current
 * fourthStepState is passed to Enabled.takeMax and the result goes into _fourthStepState.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

internal class FourthStepEnabler(
    private val viewModel: SendIdentificationDocsViewModel,
) : FlowCollector<SendIdentificationDocStepStatus.Success> {
    /**
     * The Success payload itself is never read.
     */
    override suspend fun emit(value: SendIdentificationDocStepStatus.Success) {
        viewModel._fourthStepState.emit(
            SendIdentificationDocStepStatus.Enabled.takeMax(
                viewModel.fourthStepState.value
            )
        )
    }
}
