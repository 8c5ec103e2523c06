/*
 * Looks up the organization logo ImageView in the given AuthScreen on each call.
 */
package uz.myid.android.sdk

import android.widget.ImageView
import uz.myid.android.sdk.presentation.auth.AuthScreen

class AuthOrgLogoProvider(val authScreen: AuthScreen) : () -> ImageView  {
    override fun invoke(): ImageView = authScreen.findViewById<ImageView>(R.id.imgOrgLogo)
}
