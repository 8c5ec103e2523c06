/*
 * Registers the history main screen as a destination with no arguments, reachable by its fixed
 * route or by a VIEW deep link. Its content passes the screen the navigator and four result
 * recipients. Each recipient is keyed to the destination that returns it: an operation-type
 * filter, a payment-method string, a Boolean from monitoring and a Boolean from the detail screen.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.HistoryMainScreen

object HistoryMainScreenDestination : HistoryDirectionDestination {

    override val baseRoute = "history_main_screen"

    /**
     * The route has no argument placeholders, so it is identical to the base route.
     */
    override val route = baseRoute

    // Lets the history tab be opened from an external link
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                action = "android.intent.action.VIEW"
                uriPattern = "https://mobile-app.example/historyTab"
            }
        )

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each recipient's type must match what the named destination sends back.
        HistoryMainScreen(
            destinationsNavigator = destinationsNavigator,
            result = resultRecipient<FilterOperationTypeBottomSheetDestination, FilterOperationType>(),
            paymentCategoryResult = resultRecipient<FilterPaymentMethodBottomSheetDestination, String>(),
            monitoringResult = resultRecipient<MonitoringBottomSheetDestination, Boolean>(),
            resultHistory = resultRecipient<HistoryDetailScreenDestination, Boolean>()
        )
    }
}
