/*
 * Each call looks up graphicView in the FaceDetectionScreen as a FaceGraphicView, returning null
 * when no view has that id.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen
import uz.myid.android.sdk.ui.component.FaceGraphicView

internal class FaceGraphicViewProvider(private val screen: FaceDetectionScreen) : () -> FaceGraphicView? {
    override operator fun invoke(): FaceGraphicView? {
        return screen.findViewById(R.id.graphicView)
    }
}
