/*
 * Looks up the tvErrorPassport text view on the AuthScreen again each time it is invoked.
 */
package uz.myid.android.sdk

import android.widget.TextView
import uz.myid.android.sdk.presentation.auth.AuthScreen

internal class ErrorPassportViewProvider(
    private val screen: AuthScreen,
) : Function0<TextView> {

    override fun invoke(): TextView {
        return screen.findViewById(R.id.tvErrorPassport)
    }
}
