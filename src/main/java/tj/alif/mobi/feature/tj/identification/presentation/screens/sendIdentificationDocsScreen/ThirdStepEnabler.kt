/*
 * Each Success it collects causes one emission into _thirdStepState, taken from Enabled.takeMax
 * applied to the current thirdStepState; the Success payload is ignored.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

internal class ThirdStepEnabler(
    private val viewModel: SendIdentificationDocsViewModel
) : FlowCollector<SendIdentificationDocStepStatus.Success> {

    override suspend fun

            emit(value: SendIdentificationDocStepStatus.Success) {
        viewModel._thirdStepState.emit(
            SendIdentificationDocStepStatus.Enabled.takeMax(
                other = viewModel.thirdStepState.value
            )
        )
    }
}
