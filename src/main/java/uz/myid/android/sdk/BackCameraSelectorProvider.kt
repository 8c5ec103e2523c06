/*
 * Builds a new CameraX selector on every call that accepts only cameras whose lens faces the back.
 */
package uz.myid.android.sdk

import androidx.camera.core.CameraSelector

internal object BackCameraSelectorProvider : () -> CameraSelector {
    override operator fun invoke(): CameraSelector {
        return CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }
}
