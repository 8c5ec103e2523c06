package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Слушает действия загрузки документов и передает их в [UploadActionCollector].
 *
 * Является связующим звеном между [uploadDocActionStateFlow] и логикой обработки файлов.
 */
internal class UploadActionsObserver(
    private val uploadDocActionStateFlow: MutableSharedFlow<UploadDocsUiAction>,
    private val viewModel: SendIdentificationDocsViewModel
) {
    /**
     * Collecting a shared flow never completes, so this call suspends until its coroutine is
     * cancelled.
     */
    suspend operator fun invoke() {
        uploadDocActionStateFlow
            .collect(UploadActionCollector(viewModel))
    }
}
