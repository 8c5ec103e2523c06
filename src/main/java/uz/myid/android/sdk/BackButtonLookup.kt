/*
 * Looks up the face-detection screen's back button each time it is invoked.
 */
package uz.myid.android.sdk

import android.view.View
import android.widget.ImageButton

import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

class BackButtonLookup(
    private val screen: FaceDetectionScreen
) : () -> ImageButton {
    override fun invoke(): ImageButton {
        // The cast throws if btnBack is missing or is not an ImageButton.
        return screen.findViewById<View>(R.id.btnBack) as ImageButton
    }
}
