/*
 * Returns the document screen's camera PreviewView, looked up by id on each invocation, or null
 * when not found.
 */
package uz.myid.android.sdk

import androidx.camera.view.PreviewView
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

class DocumentPreviewProvider(private val screen: DocumentDetectionScreen) :
    Function0<PreviewView?> {
    override fun invoke(): PreviewView? {
        return screen.findViewById(R.id.previewView)
    }
}
