package tj.alif.mobi.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavController
import tj.alif.mobi.core.common.networking.NetworkStatus

@Composable
internal fun OfflineModeNavigationSection(controller: NavController, networkStatus: State<NetworkStatus>){
    // Keyed on the status value, so the check re-runs on every connectivity change.
    LaunchedEffect(key1 = networkStatus.value) {
        // Navigation calls may throw, so they are caught here rather than left to escape the
        // effect.
        try {
            // Any status other than Connected counts as offline.
            if (networkStatus.value != NetworkStatus.Connected){
                val currentDestination =  controller.currentDestination
                // The subway QR screen stays usable while offline
                if (currentDestination!=null && currentDestination.route?.contains("subway_show_qr_screen") == false)
                // When there is no current destination, control falls through to the pop below.
                controller.navigate("offline_mode_screen")
                else controller.popBackStack("offline_mode_screen", true, false)
            }else
                controller.popBackStack("offline_mode_screen", true, false)
        }catch (e: Exception){
            e.stackTrace
        }

    }
}
