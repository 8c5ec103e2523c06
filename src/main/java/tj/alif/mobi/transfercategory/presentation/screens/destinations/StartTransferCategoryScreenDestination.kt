/*
 * Registers the start transfer category screen as a navigation destination with no arguments. It
 * can also be opened from a VIEW deep link, and it renders the screen with the destinations
 * navigator.
 */
package tj.alif.mobi.transfercategory.presentation.screens.destinations

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.transfercategory.presentation.screens.StartTransferCategoryScreen

object StartTransferCategoryScreenDestination : TransfercategoryDirectionDestination {

    override val baseRoute = "start_transfer_category_screen"

    /**
     * With no arguments, the route needs no placeholders and equals baseRoute.
     */
    override val route = baseRoute

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                action = Intent.ACTION_VIEW
                // Only VIEW intents whose URI matches this pattern open the screen. The getter
                // builds a new list on each read.
                uriPattern = "https://app-links.example/transfers"
            }
        )

    @Composable
    override fun DestinationScope<Unit>.Content() {
        StartTransferCategoryScreen(
            destinationsNavigator,
        )
    }
}
