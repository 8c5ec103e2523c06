/*
 * Contract for the my-QR screen model: it exposes screen state and a separate NetworkStatus stream
 * as StateFlows, and takes MyQrIntent through eventDispatcher.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.core.common.networking.NetworkStatus
import tj.alif.mobi.showqr.presentation.intent.MyQrIntent
import tj.alif.mobi.showqr.presentation.uiState.MyQrUiState

interface MyQrViewModel {
    val uiState : StateFlow<MyQrUiState>
    val networkState : StateFlow<NetworkStatus>
    fun eventDispatcher(intent: MyQrIntent)
}
