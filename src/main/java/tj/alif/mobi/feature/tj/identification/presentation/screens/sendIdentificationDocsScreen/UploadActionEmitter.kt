package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Эмиттер для отправки действий загрузки документов в локальный поток [uploadDocActionStateFlow].
 */
internal class UploadActionEmitter(
    private val uploadDocActionStateFlow: MutableSharedFlow<UploadDocsUiAction>,
    private val docType: UploadDocsUiAction
) {
    /**
     * Suspends while the shared flow's buffer is full; with no subscribers the action survives
     * only in replay.
     */
    suspend operator fun invoke() {
        uploadDocActionStateFlow.emit(docType)
    }
}
