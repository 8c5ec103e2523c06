/*
 * Callable that closes the given AuthScreen by calling its finish method.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.auth.AuthScreen

private class AuthScreenFinisher(private val screen: AuthScreen) : () -> Unit {
    override fun invoke() {
        screen.finish()
    }
}
