/*
 * Contract taking UploadFileIntent values through eventDispatcher and exposing UploadFilesUiState
 * as a read-only StateFlow for observers.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.UploadFileIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.UploadFilesUiState

interface UploadFileViewModel {
    fun eventDispatcher(intent: UploadFileIntent)
    val uiState: StateFlow<UploadFilesUiState>
}
