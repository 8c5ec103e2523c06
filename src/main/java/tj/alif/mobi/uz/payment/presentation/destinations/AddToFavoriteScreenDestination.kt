/*
 * Opens AddToFavoriteScreen for a provider and a category passed as optional Int query parameters,
 * with defaults of -1 and 0. invoke writes both into the route, and argsFrom reads them back with
 * the same defaults. Content also passes a recipient for the String that
 * PrefixBottomSheetDestination sends back.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.uz.payment.presentation.addpayment.AddToFavoriteScreen
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AddToFavoriteScreenDestination : PaymentTypedDestination<AddToFavoriteScreenDestination.NavArgs> {

    /**
     * The defaults -1 and 0 recur in arguments, invoke and both argsFrom, and they must change
     * together.
     */
    data class NavArgs(
        val providerId: Int = -1,
        val categoryId: Int = 0
    )

    override val baseRoute = "add_to_favorite_screen"

    /**
     * Query parameters keep both values optional, so a route that leaves one out gets its
     * defaultValue.
     */
    override val route = "$baseRoute?providerId={providerId}&categoryId={categoryId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("providerId") {
                type = DestinationsIntNavType
                nullable = false
                // The default is what makes this non-nullable parameter optional in the route.
                defaultValue = -1
            },
            navArgument("categoryId") {
                type = DestinationsIntNavType
                nullable = false
                defaultValue = 0
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(providerId, categoryId) }

    /**
     * Example: invoke(providerId = 5) gives "add_to_favorite_screen?providerId=5&categoryId=0".
     */
    operator fun invoke(
        providerId: Int = -1,
        categoryId: Int = 0
    ): Direction = Direction("$baseRoute?providerId=${DestinationsIntNavType.serializeValue(providerId)}&categoryId=${DestinationsIntNavType.serializeValue(categoryId)}")

    /**
     * A null bundle or a missing key gives -1 or 0 rather than an error.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            providerId = DestinationsIntNavType.safeGet(bundle, "providerId") ?: -1,
            categoryId = DestinationsIntNavType.safeGet(bundle, "categoryId") ?: 0
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            providerId = DestinationsIntNavType.get(savedStateHandle, "providerId") ?: -1,
            categoryId = DestinationsIntNavType.get(savedStateHandle, "categoryId") ?: 0
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // resultHandler receives the String results that the prefix bottom sheet sends back to
        // this screen.
        AddToFavoriteScreen(
            providerId = navArgs.providerId,
            categoryId = navArgs.categoryId,
            navigator = destinationsNavigator,
            resultHandler = resultRecipient<PrefixBottomSheetDestination, String>()
        )
    }
}
