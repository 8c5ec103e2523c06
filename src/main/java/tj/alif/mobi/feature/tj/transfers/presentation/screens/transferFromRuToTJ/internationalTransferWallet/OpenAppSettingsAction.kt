/*
 * Opens the system app details settings screen for the package named in the package: URI, started
 * from the given context.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

private class OpenAppSettingsAction(
    private val localContext: Context
) : Function0<Unit> {
    override fun invoke() {
        // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI that names the app to show.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:tj.alif.mobi")
        )
        localContext.startActivity(intent)
    }
}
