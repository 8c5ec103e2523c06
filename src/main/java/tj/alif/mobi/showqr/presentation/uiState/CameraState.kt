/*
 * Lists the camera states DEFAULT, LAUNCH and CLOSE as one enum.
 */
package tj.alif.mobi.showqr.presentation.uiState

enum class CameraState {
    DEFAULT, LAUNCH, CLOSE;
}
