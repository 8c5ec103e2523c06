/*
 * Describes the route that shows FiscalReceiptScreen, taking a url as a query argument with an
 * empty default. Unlike the sheet and dialog destinations beside it, it sets no style of its own.
 * Content passes the url and the destination's navigator to the screen.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt.FiscalReceiptScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object FiscalReceiptScreenDestination : HistoryTypedDestination<FiscalReceiptScreenDestination.NavArgs> {

    data class NavArgs(
        val url: String = ""
    )

    override val baseRoute = "fiscal_receipt_screen"

    override val route = "$baseRoute?url={url}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("url") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(url) }

    /**
     * The url goes through serializeValue rather than being appended raw, since its own ? and &
     * characters would otherwise be read as part of this route's query.
     */
    operator fun invoke(
        url: String = ""
    ): Direction = Direction("$baseRoute?url=${DestinationsStringNavType.serializeValue(url)}")

    /**
     * Falls back to an empty string when the url is missing, the same as the declared default, and
     * the screen then receives that value.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            url = DestinationsStringNavType.safeGet(bundle, "url") ?: ""
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            url = DestinationsStringNavType.get(savedStateHandle, "url") ?: ""
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        FiscalReceiptScreen(
            url = navArgs.url,
            navigator = destinationsNavigator
        )
    }
}
