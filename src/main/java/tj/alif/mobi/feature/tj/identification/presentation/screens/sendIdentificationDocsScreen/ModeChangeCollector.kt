/*
 * Applies a mode change to the view model: a new application enables the first step and clears
 * temporary files, continuing reloads through initialData, and any other mode changes nothing.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

internal 
class ModeChangeCollector(private val viewModel: SendIdentificationDocsViewModel) : FlowCollector<Mode> {
    override suspend fun emit(mode: Mode) {
                when (mode) {
                    Mode.NEW_APPLICATION -> {
                        viewModel._firstStepState.value = SendIdentificationDocStepStatus.Enabled
                        viewModel.deleteTemporaryFiles()
                    }
                    Mode.CONTINUE_APPLICATION -> { viewModel.initialData() }
                    else -> {}
                }
    }
}
