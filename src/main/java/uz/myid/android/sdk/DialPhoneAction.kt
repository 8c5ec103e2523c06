package uz.myid.android.sdk

import android.content.Intent
import android.net.Uri

import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class DialPhoneAction(private val screen: IdentificationScreen) : () -> Unit {
    override operator fun invoke() {
        val phoneNumber = SdkSettings.organizationDetails.phoneNumber
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // Spaces are removed before the number goes into the tel: URI.
            intent.data = Uri.parse("tel:" + phoneNumber.trim().replace(" ", ""))
            screen.startActivity(intent)
        } catch (e: Throwable) {
            // Dialing is skipped if the intent cannot be started
        }
    }
}
