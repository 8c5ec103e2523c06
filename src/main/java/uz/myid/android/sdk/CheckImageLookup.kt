/*
 * Looks up the identification screen's check image each time it is invoked.
 */
package uz.myid.android.sdk

import android.view.View
import android.widget.ImageView

import uz.myid.android.sdk.presentation.identification.IdentificationScreen

class CheckImageLookup(
    private val screen: IdentificationScreen
) : () -> ImageView {
    override fun invoke(): ImageView {
        // The cast throws if imgCheck is missing or is not an ImageView.
        return screen.findViewById<View>(R.id.imgCheck) as ImageView
    }
}
