/*
 * Declares the notifications navigation graph, with the route "notifications" and the news screen
 * as its start. Its route map holds the bottom sheet and the start destination, each keyed by its
 * own route.
 */
package tj.alif.mobi.news_notifications.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.news_notifications.presentation.destinations.NewsNotificationScreenDestination
import tj.alif.mobi.news_notifications.presentation.destinations.NotificationBottomSheetDestination
import tj.alif.mobi.news_notifications.presentation.destinations.NotificationsTypedDestination

object NotificationsNavGraph : NavGraphSpec {
    override val route: String = "notifications"

    override val startRoute: Route =
        NewsNotificationScreenDestination

    /**
     * The cast requires startRoute to be a NotificationsTypedDestination, so assigning any other
     * Route throws ClassCastException when the object initializes. If two entries share a route,
     * associateBy keeps the later one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(
        NotificationBottomSheetDestination,
        startRoute as NotificationsTypedDestination<*>
    ).associateBy { it.route }
}
