/*
 * Each call looks up btnBack among the AuthScreen's views, returning null when no such view is
 * found.
 */
package uz.myid.android.sdk

import android.widget.ImageButton

import uz.myid.android.sdk.presentation.auth.AuthScreen

internal class AuthBackButtonProvider(private val screen: AuthScreen) : () -> ImageButton? {
    override operator fun invoke(): ImageButton? {
        return screen.findViewById(R.id.btnBack)
    }
}
