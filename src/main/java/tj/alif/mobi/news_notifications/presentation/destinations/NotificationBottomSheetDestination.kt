/*
 * Describes the notification bottom sheet as a compose-destinations destination whose route
 * carries three string arguments as path segments. invoke builds a Direction with those segments
 * filled in, and argsFrom reads them back from a Bundle or a SavedStateHandle. All three arguments
 * are mandatory, so a missing one fails with a RuntimeException rather than falling back to a
 * default. Content shows the destination as a bottom sheet.
 */
package tj.alif.mobi.news_notifications.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.news_notifications.presentation.components.NotificationBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object NotificationBottomSheetDestination : NotificationsTypedDestination<NotificationBottomSheetDestination.NavArgs> {

    /**
     * These are the typed arguments; each field matches a placeholder in route by name.
     */
    data class NavArgs(
        val title: String,
        val image: String,
        val contentText: String
    )

    /**
     * The fixed first segment, which both route and the built Directions start with.
     */
    override val baseRoute = "notification_bottom_sheet"

    /**
     * The placeholders are filled by invoke. For example, invoke("Hi", "a.png", "Text") gives
     * notification_bottom_sheet/Hi/a.png/Text, with each value first passed through
     * serializeValue.
     */
    override val route = "$baseRoute/{title}/{image}/{contentText}"

    /**
     * This list is built anew on each read. All three arguments are declared non-nullable strings,
     * which matches the checks in argsFrom.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("image") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("contentText") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    /**
     * Makes the navigation host show this destination as a bottom sheet instead of a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Delegates to the three-argument invoke, so both ways of navigating produce the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(title, image, contentText) }

    operator fun invoke(
        title: String,
        image: String,
        contentText: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(title)}/${DestinationsStringNavType.serializeValue(image)}/${DestinationsStringNavType.serializeValue(contentText)}")

    /**
     * Rebuilds the arguments from a Bundle. A null from safeGet for any key becomes a
     * RuntimeException naming that argument.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            image = DestinationsStringNavType.safeGet(bundle, "image") ?: throw RuntimeException("'image' argument is mandatory, but was not present!"),
            contentText = DestinationsStringNavType.safeGet(bundle, "contentText") ?: throw RuntimeException("'contentText' argument is mandatory, but was not present!")
        )

    /**
     * Does the same as the Bundle version, but reads from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            image = DestinationsStringNavType.get(savedStateHandle, "image") ?: throw RuntimeException("'image' argument is mandatory, but was not present!"),
            contentText = DestinationsStringNavType.get(savedStateHandle, "contentText") ?: throw RuntimeException("'contentText' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // None of the NavArgs are passed on; NotificationBottomSheet receives only the navigator.
        NotificationBottomSheet(
            navigator = destinationsNavigator
        )
    }
}
