/*
 * Contract for the scanner screen model: it publishes ScannerUiState as a StateFlow and handles
 * ScannerIntent events through eventDispatcher.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.showqr.presentation.intent.ScannerIntent
import tj.alif.mobi.showqr.presentation.uiState.ScannerUiState

interface ScannerViewModel {
    val uiState : StateFlow<ScannerUiState>
    fun eventDispatcher(intent: ScannerIntent)
}
