/*
 * Exposes the back-icon lambda through one reference held by an object, as the error dialog's
 * singleton does.
 */
package tj.alif.mobi.showqr.presentation.components

import androidx.compose.runtime.Composable

object OpenWithOutCameraPermissionComposableSingletons {
    internal val lambda1: @Composable () -> Unit = OpenWithOutCameraPermissionBackIcon
}
