/*
 * Supplies the contentPreview ConstraintLayout of a FaceDetectionScreen, looking it up with
 * findViewById again on every invocation.
 */
package uz.myid.android.sdk

import androidx.constraintlayout.widget.ConstraintLayout
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

internal class FaceContentViewProvider(
    private val screen: FaceDetectionScreen
) : Function0<ConstraintLayout> {

    override fun invoke(): ConstraintLayout {
        return screen.findViewById(R.id.contentPreview)
    }
}
