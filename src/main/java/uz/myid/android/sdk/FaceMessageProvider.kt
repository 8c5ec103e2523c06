/*
 * Finds the tvMessage TextView of the given FaceDetectionScreen each time it is invoked.
 */
package uz.myid.android.sdk

import android.widget.TextView
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

class FaceMessageProvider(val faceDetectionScreen: FaceDetectionScreen) : () -> TextView {
    override fun invoke() = faceDetectionScreen.findViewById<TextView>(R.id.tvMessage)
}
