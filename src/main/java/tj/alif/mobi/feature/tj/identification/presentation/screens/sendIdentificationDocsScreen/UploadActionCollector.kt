/*
 * Routes each upload action to the view model's handleActionUploadFile, pairing it with the
 * mutable state of the matching step, first through fourth.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, который слушает действия загрузки ([UploadDocsUiAction]) и делегирует их обработку
 * в основной ViewModel.
 */
internal class UploadActionCollector(
    private val viewModel: SendIdentificationDocsViewModel
) : FlowCollector<UploadDocsUiAction> {

    override suspend fun emit(action: UploadDocsUiAction) {
        // These are separate if checks rather than a when, so an action of any other
        // UploadDocsUiAction type matches none of them and is ignored.
        if (action is UploadDocsUiAction.UploadFirstDoc)
            // Each branch ties one document type to its own step state, so a new document type
            // needs its own branch.
            viewModel.handleActionUploadFile(
                statusState = viewModel._firstStepState,
                action = action

            )
        if (action is UploadDocsUiAction.UploadSecondDoc)
            viewModel.handleActionUploadFile(
                statusState = viewModel._secondStepState,
                action = action
            )
        if (action is UploadDocsUiAction.UploadThirdDoc)
            viewModel.handleActionUploadFile(
                statusState = viewModel._thirdStepState,
                action = action
            )
        if (action is UploadDocsUiAction.UploadFourthDoc)
            viewModel.handleActionUploadFile(
                statusState = viewModel._fourthStepState,
                action = action
            )
    }
}
