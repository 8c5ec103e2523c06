/*
 * Opens the system app-details settings screen for the package named in the URI, starting the
 * intent from the held context.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

class OpenAppSettingsAction(
    private val localContext: Context
) : () -> Unit {
    override fun invoke() {
        // The package: URI tells the settings screen which app's details to show.
        Intent(
            ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:tj.alif.mobi")
        ).also(localContext::startActivity)
    }
}
