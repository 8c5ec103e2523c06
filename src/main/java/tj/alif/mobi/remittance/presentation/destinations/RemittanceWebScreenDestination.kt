/*
 * Maps a FiscalReceiptArgs to a remittance_web_screen route and back, carrying only its url
 * through DestinationsStringNavType. Content then shows RemittanceWebScreen with the scope's
 * navigator.
 */
package tj.alif.mobi.remittance.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.remittance.presentation.arguments.FiscalReceiptArgs
import tj.alif.mobi.remittance.presentation.screens.RemittanceWebScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP): the web page's url is its
 * one argument.
 */
object RemittanceWebScreenDestination : RemittanceTypedDestination<FiscalReceiptArgs> {

    override val baseRoute = "remittance_web_screen"

    /**
     * url is a query parameter, so the bare base route also matches.
     */
    override val route = "$baseRoute?url={url}"

    /**
     * The empty default makes url optional; a route without it reads back as
     * FiscalReceiptArgs("").
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("url") { type = DestinationsStringNavType; defaultValue = "" })

    /**
     * Only the url field of the argument object goes into the route.
     */
    override fun invoke(navArgs: FiscalReceiptArgs): Direction = invoke(navArgs.url)

    operator fun invoke(url: String): Direction = Direction("$baseRoute?url=${DestinationsStringNavType.serializeValue("url", url)}")

    override fun argsFrom(bundle: Bundle?): FiscalReceiptArgs = FiscalReceiptArgs(DestinationsStringNavType.safeGet(bundle, "url") ?: "")

    /**
     * Uses the same fallback to "" as the Bundle overload, for when the state handle lacks the
     * key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FiscalReceiptArgs =
        FiscalReceiptArgs(DestinationsStringNavType.get(savedStateHandle, "url") ?: "")

    @Composable
    override fun DestinationScope<FiscalReceiptArgs>.Content() {
        RemittanceWebScreen(
            navigator = destinationsNavigator
        )
    }
}
