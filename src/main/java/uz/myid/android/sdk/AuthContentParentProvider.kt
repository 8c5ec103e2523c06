/*
 * Looks up the contentParent LinearLayout in the given AuthScreen each time it is invoked.
 */
package uz.myid.android.sdk

import android.widget.LinearLayout
import uz.myid.android.sdk.presentation.auth.AuthScreen

/**
 * Lambda for obtaining the authentication layout container.
 */
class AuthContentParentProvider(val authScreen: AuthScreen) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return authScreen.findViewById<LinearLayout>(R.id.contentParent)
    }
}
