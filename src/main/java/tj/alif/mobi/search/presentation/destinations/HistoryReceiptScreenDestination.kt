/*
 * Registers the receipt screen for navigation, with an optional HistoryDto passed as the query
 * argument historyDto. A Direction serializes the DTO into the route through historyDtoNavType.
 * Each argsFrom reads it back from a Bundle or a SavedStateHandle into ReceiptNavArgs. So every
 * member must use the same historyDto key.
 */
package tj.alif.mobi.search.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.history.HistoryDto
import tj.alif.mobi.search.presentation.history.HistoryReceiptScreen
import tj.alif.mobi.search.presentation.history.ReceiptNavArgs
import tj.alif.mobi.search.presentation.navtype.historyDtoNavType

object HistoryReceiptScreenDestination : SearchTypedDestination<ReceiptNavArgs> {
    override val baseRoute: String = "history_receipt_screen"
    /**
     * The braces mark the placeholder that navigation fills from the historyDto argument declared
     * below, so the names must match.
     */
    override val route: String = "history_receipt_screen?historyDto={historyDto}"

    @Composable
    override fun DestinationScope<ReceiptNavArgs>.Content() {
        HistoryReceiptScreen(destinationsNavigator)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("historyDto") {
                type = historyDtoNavType
                // Nullable with a null default lets the route open without any historyDto.
                nullable = true
                defaultValue = null
            }
        )

    override operator fun invoke(navArgs: ReceiptNavArgs): Direction =
        invoke(navArgs.historyDto)

    override fun argsFrom(bundle: Bundle?): ReceiptNavArgs =
        ReceiptNavArgs(
            historyDtoNavType.safeGet(bundle, "historyDto")
        )

    /**
     * A null DTO is still passed to serializeValue, and historyDtoNavType decides how it is
     * encoded in the route.
     */
    operator fun invoke(historyDto: HistoryDto?): Direction =
        Direction(
            "history_receipt_screen?historyDto=${historyDtoNavType.serializeValue(historyDto)}"
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ReceiptNavArgs =
        ReceiptNavArgs(
            historyDtoNavType.get(savedStateHandle, "historyDto")
        )
}
