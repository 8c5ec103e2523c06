/*
 * Reads the logo from the current SdkSettings organization details on every call.
 */
package uz.myid.android.sdk

object LogoProvider : () -> Any? {
    override fun invoke(): Any? = SdkSettings.organizationDetails.logo
}
