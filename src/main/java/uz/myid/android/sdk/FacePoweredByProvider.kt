/*
 * Returns the powered-by image view, found by R.id.imgPoweredBy, from the given face detection
 * screen.
 */
package uz.myid.android.sdk

import android.widget.ImageView
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

private class FacePoweredByProvider(private val screen: FaceDetectionScreen) : () -> ImageView {
    override fun invoke(): ImageView =
        screen.findViewById(R.id.imgPoweredBy)
}
