/*
 * Scanner actions are a raw scanned result string, a camera state update, or closing. The two
 * classes compare by identity.
 */
package tj.alif.mobi.showqr.presentation.intent

import tj.alif.mobi.showqr.presentation.uiState.CameraState

sealed interface ScannerIntent {
    class CheckScannerResult(val result: String) : ScannerIntent

    class UpdateCameraState(val cameraState: CameraState) : ScannerIntent
    object CloseIntent : ScannerIntent

}
