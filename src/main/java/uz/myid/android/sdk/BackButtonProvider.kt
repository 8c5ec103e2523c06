/*
 * Looks up the back button on an IdentificationScreen each time it is invoked, rather than holding
 * on to the view.
 */
package uz.myid.android.sdk

import android.widget.ImageButton
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class BackButtonProvider(
    private val screen: IdentificationScreen
) : () -> ImageButton {
    override fun invoke(): ImageButton {
        return screen.findViewById(R.id.btnBack)
    }
}
