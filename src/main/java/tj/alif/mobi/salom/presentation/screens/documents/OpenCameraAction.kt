/*
 * Action object, usable as a plain () -> Unit, that hides a modal bottom sheet and starts the
 * camera launcher with a fixed photo URI.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class OpenCameraAction(
    private val coroutineScope: CoroutineScope,
    private val takePictureFromCamera: ManagedActivityResultLauncher<Uri, Boolean>,
    private val photoUri: Uri,
    private val bottomSheetState: ModalBottomSheetState,
): () -> Unit {
    override fun invoke() {
        // hide() is a suspend call, so it runs in a coroutine, and the launch below does not wait
        // for it.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
        takePictureFromCamera.launch(photoUri)
    }
}
