/*
 * Looks up the message TextView in the identification screen's current layout, returning null when
 * no view has that id.
 */
package uz.myid.android.sdk

import android.widget.TextView
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class MessageTextViewLambda(private val screen: IdentificationScreen) : () -> TextView? {

    override fun invoke(): TextView? {
        return screen.findViewById(R.id.tvMessage)
    }
}
