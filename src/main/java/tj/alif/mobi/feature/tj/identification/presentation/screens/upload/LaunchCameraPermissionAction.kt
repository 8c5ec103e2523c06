/*
 * Wraps a camera PermissionState as a no-argument callback; each call asks the user for that
 * permission through the accompanist permissions API.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
private class LaunchCameraPermissionAction(
    private val cameraPermissionState: PermissionState
) : () -> Unit {
    override fun invoke() {
        cameraPermissionState.launchPermissionRequest()
    }
}
