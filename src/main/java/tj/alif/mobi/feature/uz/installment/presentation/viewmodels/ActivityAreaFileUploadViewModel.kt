/*
 * Contract that pairs a read-only StateFlow of ActivityAreaFileUploadUiState for observers with
 * one method for sending ActivityAreaFileUploadIntent values.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.ActivityAreaFileUploadIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

interface ActivityAreaFileUploadViewModel {
    val uiState: StateFlow<ActivityAreaFileUploadUiState>
    /**
     * This is the only input method the contract declares.
     */
    fun onEventDispatcher(intent: ActivityAreaFileUploadIntent)
}
