/*
 * Returns the organisation logo view, found by R.id.imgOrgLogo, from the given face detection
 * screen.
 */
package uz.myid.android.sdk

import android.widget.ImageView
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

private class FaceOrgLogoProvider(private val screen: FaceDetectionScreen) : () -> ImageView {
    override fun invoke(): ImageView = screen.findViewById(R.id.imgOrgLogo)
}
