/*
 * Declares the scanner screen destination, which carries one optional string argument, code,
 * through its route query, its deep link and saved state. Callers build a Direction with invoke,
 * which serializes code into the query string. The navigation library parses it back, and argsFrom
 * reads it from a Bundle or a SavedStateHandle into NavArgs. Content passes the code to
 * ScannerScreen, with null mapped to empty, along with a recipient for Boolean results from the
 * error dialog.
 */
package tj.alif.mobi.showqr.presentation.destinations

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.showqr.presentation.qr.ScannerScreen

public object ScannerScreenDestination : ShowqrTypedDestination<ScannerScreenDestination.NavArgs> {

    override val baseRoute: String = "scanner_screen"

    /**
     * Because code sits in the query part of the route, it can be omitted, and a missing value
     * falls back to the argument's empty default.
     */
    override val route: String = "$baseRoute?code={code}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("code") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = ""
            },
        )

    override val deepLinks: List<NavDeepLink>
        get() = listOf(navDeepLink {
            uriPattern = "https://links.example/payByQrNasiya?code={code}"
            action = Intent.ACTION_VIEW
        })

    /**
     * Unpacks NavArgs so that both entry points share one route builder.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(code) }

    public operator fun invoke(
        code: String? = "",
    ): Direction = Direction("$baseRoute?code=${DestinationsStringNavType.serializeValue(code)}")

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ScannerScreen(
            code = navArgs.code.orEmpty(),
            navigator = destinationsNavigator,
            dialogResultRecipient = resultRecipient<ErrorDialogDestination, Boolean>(),
        )
    }

    public data class NavArgs(
        val code: String? = "",
    )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            code = DestinationsStringNavType.safeGet(bundle,"code")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            code = DestinationsStringNavType.get(savedStateHandle,"code")
        )
    }
}
