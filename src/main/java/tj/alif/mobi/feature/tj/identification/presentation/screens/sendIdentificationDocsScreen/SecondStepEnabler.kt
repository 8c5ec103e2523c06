/*
 * Each Success it collects causes one emission into _secondStepState, computed by Enabled.takeMax
 * from the current secondStepState; the Success value itself is not used.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обрабатывает успешный статус шага.
 *
 * При успехе переводит [secondStepState] не ниже состояния [SendIdentificationDocStepStatus.Enabled].
 */
internal class SecondStepEnabler(
    private val viewModel: SendIdentificationDocsViewModel
) : FlowCollector<SendIdentificationDocStepStatus.Success> {
    override suspend fun emit(value: SendIdentificationDocStepStatus.Success) {
        // The new state comes from whatever secondStepState holds when this line runs.
        viewModel._secondStepState.emit(
            SendIdentificationDocStepStatus.Enabled.takeMax(
                viewModel.secondStepState.value
            )
        )
    }
}
