/*
 * Returns the face screen's camera PreviewView, looked up by id on every invocation, or null if
 * absent.
 */
package uz.myid.android.sdk

import androidx.camera.view.PreviewView
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

class FacePreviewProvider(private val screen: FaceDetectionScreen) : Function0<PreviewView?> {
    override fun invoke(): PreviewView? {
        return this.screen.findViewById(R.id.previewView)
    }
}
