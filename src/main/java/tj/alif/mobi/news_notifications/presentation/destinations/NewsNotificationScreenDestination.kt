/*
 * Defines the navigation destination for the news notification screen, which takes an optional
 * "tab" query argument. The operator invoke writes tab into a route built on baseRoute, while
 * arguments and deepLinks declare how tab is read back from routes and links. The argsFrom
 * overloads rebuild NavArgs from a Bundle or SavedStateHandle, and Content passes tab to the
 * screen.
 */
package tj.alif.mobi.news_notifications.presentation.destinations

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.news_notifications.presentation.screens.NewsNotificationScreen

object NewsNotificationScreenDestination : NotificationsTypedDestination<NewsNotificationScreenDestination.NavArgs> {

    /**
     * The {tab} placeholder matches the name declared in arguments and read by argsFrom.
     */
    override val route: String = "news_notification_screen?tab={tab}"

    override val baseRoute: String = "news_notification_screen"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("tab") {
            type = DestinationsStringNavType
            // Being nullable with an empty default lets the route match even when tab is left out.
            nullable = true
            defaultValue = ""
        },
    )


    override val deepLinks: List<NavDeepLink> = listOf(
        navDeepLink {
            action = Intent.ACTION_VIEW
            uriPattern ="https://app.example/news?tab={tab}"
        },
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(tab) }

    /**
     * For example, invoke("x") yields baseRoute plus "?tab=" plus the serialized "x".
     */
    operator fun invoke(
        tab: String? = "",
    ): Direction = Direction("$baseRoute?tab=${DestinationsStringNavType.serializeValue(tab)}")

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // orEmpty turns a null tab into "", so the screen always gets a non-null string.
        NewsNotificationScreen(navigator = destinationsNavigator , tab = navArgs.tab.orEmpty())
    }

    data class NavArgs(
        val tab: String? = "",
    )

    override fun argsFrom(bundle: Bundle?) = NavArgs(
        tab = DestinationsStringNavType.safeGet(bundle, "tab"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        tab = DestinationsStringNavType.get(savedStateHandle, "tab"),
    )
}
