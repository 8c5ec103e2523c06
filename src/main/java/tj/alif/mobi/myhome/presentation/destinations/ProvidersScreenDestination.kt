/*
 * Makes the providers screen reachable by route, carrying a required provider id, an optional
 * nullable title and a home id. The provider id is a path segment, and the title and home id are
 * query parameters. argsFrom rebuilds NavArgs from a Bundle or a SavedStateHandle, and Content
 * passes all three values with the navigator to ProvidersScreen.
 */
package tj.alif.mobi.myhome.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.myhome.presentation.screens.ProvidersScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object ProvidersScreenDestination : MyhomeTypedDestination<ProvidersScreenDestination.NavArgs> {

    data class NavArgs(
        val providerId: Int,
        val title: String? = "",
        val homeId: Int = 0
    )

    override val baseRoute = "providers_screen"

    /**
     * For example, invoke(12, "Water", 3) builds "providers_screen/12?title=Water&homeId=3", which
     * argsFrom reads back as NavArgs(12, "Water", 3).
     */
    override val route = "$baseRoute/{providerId}?title={title}&homeId={homeId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("providerId") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = ""
            },
            navArgument("homeId") {
                type = DestinationsIntNavType
                nullable = false
                defaultValue = 0
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(providerId, title, homeId) }

    operator fun invoke(
        providerId: Int,
        title: String? = "",
        homeId: Int = 0
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(providerId)}?title=${DestinationsStringNavType.serializeValue(title)}&homeId=${DestinationsIntNavType.serializeValue(homeId)}")

    /**
     * A missing providerId throws a RuntimeException. A missing title is not replaced: null stays
     * null, while a missing homeId becomes 0. The "" default in NavArgs applies only when the
     * class is constructed without a title.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            providerId = DestinationsIntNavType.safeGet(bundle, "providerId") ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!"),
            title = DestinationsStringNavType.safeGet(bundle, "title"),
            homeId = DestinationsIntNavType.safeGet(bundle, "homeId") ?: 0
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            providerId = DestinationsIntNavType.get(savedStateHandle, "providerId") ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!"),
            title = DestinationsStringNavType.get(savedStateHandle, "title"),
            homeId = DestinationsIntNavType.get(savedStateHandle, "homeId") ?: 0
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ProvidersScreen(
            providerId = navArgs.providerId,
            title = navArgs.title,
            homeId = navArgs.homeId,
            navigator = destinationsNavigator
        )
    }
}
