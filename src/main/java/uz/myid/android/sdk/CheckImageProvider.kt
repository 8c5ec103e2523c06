/*
 * Each call looks up imgCheck in the FaceDetectionScreen and returns null when that view is
 * absent.
 */
package uz.myid.android.sdk

import android.widget.ImageView

import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

internal class CheckImageProvider(private val screen: FaceDetectionScreen) : () -> ImageView? {
    override operator fun invoke(): ImageView? {
        return screen.findViewById(R.id.imgCheck)
    }
}
