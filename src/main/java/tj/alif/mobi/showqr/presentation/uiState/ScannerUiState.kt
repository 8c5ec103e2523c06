/*
 * Immutable state for the scanner screen. All fields are defaulted, so ScannerUiState() starts
 * idle with an empty bmlArgs.
 */
package tj.alif.mobi.showqr.presentation.uiState

import tj.alif.mobi.showqr.data.model.BmlPaymentType

data class ScannerUiState(
    val loading: Boolean = false,
    val cameraState: CameraState = CameraState.DEFAULT,
    val paymentType: BmlPaymentType = BmlPaymentType.Default,
    val unSupportedQr: Boolean = false,
    val bmlArgs: String = ""
)
