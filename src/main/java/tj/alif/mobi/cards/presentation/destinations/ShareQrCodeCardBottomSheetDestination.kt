/*
 * Describes the QR share sheet as a bottom-sheet destination with one required path argument,
 * deepLink. The sheet gets its back-stack entry and a Boolean result navigator. The Boolean it
 * sends back goes to the caller registered with resultRecipient for this destination, as
 * ContentCardDetailDestination does. A missing deepLink makes argsFrom throw.
 */
package tj.alif.mobi.cards.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.cards.presentation.arguments.ShareQrNavArgs
import tj.alif.mobi.cards.presentation.components.ShareQrCodeCardBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object ShareQrCodeCardBottomSheetDestination : CardsTypedDestination<ShareQrNavArgs> {

    override val baseRoute = "share_qr_code_card_bottom_sheet"

    /**
     * Path form with no default: every Direction must carry a deep link value.
     */
    override val route = "$baseRoute/{deepLink}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("deepLink") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    /**
     * Shows the destination as a bottom sheet over the caller instead of as a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: ShareQrNavArgs): Direction = with(navArgs) { invoke(deepLink) }

    /**
     * The link is serialized so its own '/', '?' and '&' characters stay inside one path segment.
     */
    operator fun invoke(
        deepLink: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(deepLink)}")

    /**
     * Throws instead of defaulting, because the argument has no default value.
     */
    override fun argsFrom(bundle: Bundle?): ShareQrNavArgs = ShareQrNavArgs(
            deepLink = DestinationsStringNavType.safeGet(bundle, "deepLink") ?: throw RuntimeException("'deepLink' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ShareQrNavArgs = ShareQrNavArgs(
            deepLink = DestinationsStringNavType.get(savedStateHandle, "deepLink") ?: throw RuntimeException("'deepLink' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<ShareQrNavArgs>.Content() {
        // The back-stack entry is passed so the sheet can read its own arguments; the Boolean
        // navigator must match the recipient's type in ContentCardDetailDestination.
        ShareQrCodeCardBottomSheet(
            navBackStackEntry = navBackStackEntry,
            resultBackNavigator = resultBackNavigator<Boolean>()
        )
    }
}
