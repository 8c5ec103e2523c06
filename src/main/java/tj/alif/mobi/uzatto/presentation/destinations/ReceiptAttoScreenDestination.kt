/*
 * Defines the receipt screen destination, whose six optional string arguments travel as query
 * parameters of its route. A Direction is built either from a ReceiptAttoArg or from six strings,
 * each serialized into the route. argsFrom rebuilds a ReceiptAttoArg from a Bundle or a
 * SavedStateHandle. The key names must stay identical across route, arguments, both invoke
 * functions and both argsFrom methods.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.uzatto.presentation.arguments.ReceiptAttoArg
import tj.alif.mobi.uzatto.presentation.screens.ReceiptAttoScreen

object ReceiptAttoScreenDestination : AttoTypedDestination<ReceiptAttoArg> {

    override val baseRoute: String = "receipt_atto_screen"

    /**
     * Query-style placeholders make each argument optional when a route is matched. Each
     * placeholder name is also the key used by navArgument, serializeValue and the argsFrom
     * readers, so renaming one alone breaks lookup.
     */
    override val route: String = "$baseRoute?qr={qr}&qrNumber={qrNumber}&routeName={routeName}" +
            "&regNumber={regNumber}&createdAt={createdAt}&fee={fee}"

    /**
     * Only the navigator is passed; the ReceiptAttoArg of this scope is not handed to the screen
     * here.
     */
    @Composable
    override fun DestinationScope<ReceiptAttoArg>.Content() {
        ReceiptAttoScreen(navController = destinationsNavigator)
    }

    /**
     * As a getter, this builds a new list on each access. Every argument is a nullable string
     * defaulting to "", so a route lacking, say, fee still matches and yields "" for it.
     */
    override val arguments
        get() = listOf(
            navArgument("qr") {
                nullable = true;
                type = DestinationsStringNavType; defaultValue = ""
            },
            navArgument("qrNumber") {
                nullable = true;
                type = DestinationsStringNavType; defaultValue = ""
            },
            navArgument("routeName") {
                nullable = true;
                type = DestinationsStringNavType; defaultValue = ""
            },
            navArgument("regNumber") {
                nullable = true;
                type = DestinationsStringNavType; defaultValue = ""
            },
            navArgument("createdAt") {
                nullable = true;
                type = DestinationsStringNavType; defaultValue = ""
            },
            navArgument("fee") {
                nullable = true;
                type = DestinationsStringNavType; defaultValue = ""
            },
        )

    /**
     * Delegates field by field to the six-string invoke, so both ways of navigating produce the
     * same route string.
     */
    override fun invoke(navArgs: ReceiptAttoArg): Direction = invoke(
        qr = navArgs.qr,
        qrNumber = navArgs.qrNumber,
        routeName = navArgs.routeName,
        regNumber = navArgs.regNumber,
        createdAt = navArgs.createdAt,
        fee = navArgs.fee,
    )

    /**
     * Reads each key from the bundle with safeGet, filling the same ReceiptAttoArg fields that
     * invoke wrote into the route.
     */
    override fun argsFrom(bundle: Bundle?): ReceiptAttoArg {
        return ReceiptAttoArg(
            qr = DestinationsStringNavType.safeGet(bundle, "qr"),
            qrNumber = DestinationsStringNavType.safeGet(
                bundle,
                "qrNumber"
            ),
            routeName = DestinationsStringNavType.safeGet(
                bundle,
                "routeName"
            ),
            regNumber = DestinationsStringNavType.safeGet(
                bundle,
                "regNumber"
            ),
            createdAt = DestinationsStringNavType.safeGet(
                bundle,
                "createdAt"
            ),
            fee = DestinationsStringNavType.safeGet(bundle, "fee"),
        )
    }

    /**
     * Each value goes through serializeValue rather than raw interpolation, so the nav type
     * controls how it appears in the route. For example, qr "A1" yields a route starting
     * "receipt_atto_screen?qr=" followed by A1 in serialized form.
     */
    operator fun invoke(
        qr: String?,
        qrNumber: String?,
        routeName: String?,
        regNumber: String?,
        createdAt: String?,
        fee: String?
    ) = Direction(
        "$baseRoute?qr=${
            DestinationsStringNavType.serializeValue("qr", qr)
        }&qrNumber=${
            DestinationsStringNavType.serializeValue("qrNumber", qrNumber)
        }&routeName=${
            DestinationsStringNavType.serializeValue("routeName", routeName)
        }&regNumber=${
            DestinationsStringNavType.serializeValue("regNumber", regNumber)
        }&createdAt=${
            DestinationsStringNavType.serializeValue("createdAt", createdAt)
        }&fee=${
            DestinationsStringNavType.serializeValue("fee", fee)
        }"
    )

    /**
     * SavedStateHandle counterpart of the Bundle reader, using get with the same six keys.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ReceiptAttoArg {
        return ReceiptAttoArg(
            qr = DestinationsStringNavType.get(savedStateHandle, "qr"),
            qrNumber = DestinationsStringNavType.get(savedStateHandle, "qrNumber"),
            routeName = DestinationsStringNavType.get(savedStateHandle, "routeName"),
            regNumber = DestinationsStringNavType.get(savedStateHandle, "regNumber"),
            createdAt = DestinationsStringNavType.get(savedStateHandle, "createdAt"),
            fee = DestinationsStringNavType.get(savedStateHandle, "fee"),
        )
    }
}
