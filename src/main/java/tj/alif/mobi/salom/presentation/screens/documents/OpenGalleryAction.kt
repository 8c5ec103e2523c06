/*
 * Callable action that hides the bottom sheet and opens a content picker filtered to image MIME
 * types.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class OpenGalleryAction(
    private val coroutineScope: CoroutineScope,
    private val takePictureFromGallery: ManagedActivityResultLauncher<String, Uri?>,
    private val bottomSheetState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // The picker starts right away, without waiting for the sheet's hide animation to finish.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
        takePictureFromGallery.launch("image/*")
    }
}
