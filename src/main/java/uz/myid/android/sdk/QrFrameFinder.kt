/*
 * Returns the view with id qrFrame from the DocumentDetectionScreen, typed as ConstraintLayout,
 * and looks it up again on each call.
 */
package uz.myid.android.sdk

import androidx.constraintlayout.widget.ConstraintLayout
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

class QrFrameFinder(private val screen: DocumentDetectionScreen) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = screen.findViewById(R.id.qrFrame)
}
