/*
 * Registers HomeScreen as an argument-free destination under the "home_screen" route. It gives
 * HomeScreen the navigator and Boolean result recipients for the widgets bottom sheet and
 * PrayTimeSettingDialogDestination.
 */
package tj.alif.mobi.home.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.home.presentation.screens.HomeScreen

object HomeScreenDestination : HomeDirectionDestination {
    override val route: String = "home_screen"

    override val baseRoute: String
        get() = "home_screen"

    override fun argsFrom(bundle: Bundle?) {
        super.argsFrom(bundle)
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The destination and Boolean type in each recipient must match what that destination
        // sends back, or no result arrives.
        HomeScreen(
            navigation = destinationsNavigator,
            widgetListener = resultRecipient<WidgetsBottomSheetDestination, Boolean>(),
            prayTimeListener = resultRecipient<PrayTimeSettingDialogDestination, Boolean>()
        )
    }
}
