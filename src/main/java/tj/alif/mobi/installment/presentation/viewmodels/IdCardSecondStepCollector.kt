package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

/**
 * Each Success only lifts the second step to at least Enabled; the Success value itself is never
 * read.
 */
class IdCardSecondStepCollector(
    private val viewModel: InstallmentIdentificationViewModel
) : FlowCollector<SendIdentificationDocStepStatus.Success> {
                override suspend fun emit(value: SendIdentificationDocStepStatus.Success) {
                    // Takes the higher of Enabled and the current second step status.
                    val newStatus =
                        SendIdentificationDocStepStatus.Enabled.takeMax(viewModel.idCardSecondStepState.value)
                    // Switch to the main thread before updating the state.
                    withContext(Dispatchers.Main) {
                        // This emit returns only after the state update finishes on Main.
                        viewModel._idCardSecondStepState.emit(newStatus)
                    }
                }
            }
