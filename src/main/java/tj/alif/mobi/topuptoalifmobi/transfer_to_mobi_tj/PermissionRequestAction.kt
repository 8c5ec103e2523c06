/*
 * Handles a tap on the contacts-permission prompt, picking between asking again and opening the
 * app details settings from the current permission status. The rationale case is checked first,
 * then the permanently denied case, and anything else also launches the system request. Whichever
 * branch runs, the bottom sheet is closed at the end.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.Job

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionRequestAction(
    val contactsPermissionState: PermissionState,
    val localContext: Context,
    val closeBottomSheet: Function0<Job>
) : Function0<Unit> {

    override fun invoke() {
        when {
            // Checked first, so a status that would also count as permanently denied still gets a
            // new system request.
            contactsPermissionState.status.shouldShowRationale -> {
                contactsPermissionState.launchPermissionRequest()
            }
            // The system dialog will no longer appear, so send the user to the app settings
            contactsPermissionState.status.isPermanentlyDenied() -> {
                // The package in the URI is a fixed string rather than being read from
                // localContext.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:tj.alif.mobi")
                )
                localContext.startActivity(intent)
            }
            else -> contactsPermissionState.launchPermissionRequest()
        }
        // Runs after every branch, so the sheet is closed even while the permission dialog or the
        // settings screen is opening.
        closeBottomSheet.invoke()
    }
}
