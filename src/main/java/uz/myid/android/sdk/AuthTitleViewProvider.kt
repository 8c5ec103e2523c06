/*
 * Each call looks up tvTitle among the AuthScreen's views, giving null when no such view exists.
 */
package uz.myid.android.sdk

import android.widget.TextView

import uz.myid.android.sdk.presentation.auth.AuthScreen

internal class AuthTitleViewProvider(private val screen: AuthScreen) : () -> TextView? {
    override operator fun invoke(): TextView? {
        return screen.findViewById(R.id.tvTitle)
    }
}
