/*
 * Returns the screen's contentPreview ConstraintLayout when invoked, looking it up by id on every
 * call.
 */
package uz.myid.android.sdk

import androidx.constraintlayout.widget.ConstraintLayout
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

class ContentPreviewProvider(
    private val screen: IdentificationScreen,
) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout {
        return screen.findViewById(R.id.contentPreview)
    }
}
