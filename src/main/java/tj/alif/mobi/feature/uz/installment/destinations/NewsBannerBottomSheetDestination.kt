/*
 * Opens a bottom sheet for a news banner, given one URL that travels as a required path segment.
 * invoke puts the URL into the route, and the argsFrom overloads read it back, throwing when it is
 * absent. The sheet composable itself is called with no parameters.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.NewsBannerBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP); its one
 * argument, url, is what NewsBannerViewModelImpl reads.
 */
object NewsBannerBottomSheetDestination : InstallmentTypedDestination<NewsBannerBottomSheetDestination.NavArgs> {

    data class NavArgs(val url: String)

    override val baseRoute = "news_banner_bottom_sheet"

    /**
     * The URL is a path segment with no default, so a route without it does not match.
     */
    override val route = "$baseRoute/{url}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("url") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.url)

    /**
     * A URL holds '/' and '?', which would split the route if inserted raw. serializeValue
     * prepares it before it is placed as the single {url} segment.
     */
    operator fun invoke(url: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue(url)}")

    /**
     * A missing url throws a RuntimeException instead of falling back to a default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        DestinationsStringNavType.safeGet(bundle, "url") ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
    )

    /**
     * Same rule for a SavedStateHandle; the key must match the one declared in arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        DestinationsStringNavType.get(savedStateHandle, "url") ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        NewsBannerBottomSheet()
    }
}
