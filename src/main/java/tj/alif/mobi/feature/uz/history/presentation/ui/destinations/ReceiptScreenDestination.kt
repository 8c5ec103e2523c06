/*
 * Declares the receipt screen destination, which carries one optional HistoryDto as a query
 * argument. To build a Direction, the DTO is serialized into the route through historyDtoNavType.
 * On arrival, the same nav type reads it back from a Bundle or a SavedStateHandle into
 * ReceiptNavArgs. Building and reading must therefore share both the nav type and the "historyDto"
 * key.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.presentation.ui.navtype.historyDtoNavType
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt.ReceiptNavArgs
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt.ReceiptScreen

object ReceiptScreenDestination : HistoryTypedDestination<ReceiptNavArgs> {

    override fun invoke(navArgs: ReceiptNavArgs): Direction = invoke(navArgs.historyDto)

    /**
     * A null DTO still goes through serializeValue, so the nav type decides how null is encoded.
     */
    operator fun invoke(historyDto: HistoryDto?): Direction {
        return Direction(
            baseRoute + "?historyDto=" + historyDtoNavType.serializeValue(historyDto)
        )
    }

    override val baseRoute = "receipt_screen"

    /**
     * The placeholder name must match the declared argument and the key read in both argsFrom
     * overloads.
     */
    override val route = "$baseRoute?historyDto={historyDto}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("historyDto") {
                type = historyDtoNavType
                // With a null default, the route resolves even when no DTO is supplied.
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<ReceiptNavArgs>.Content() {
        ReceiptScreen(destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?): ReceiptNavArgs {
        return ReceiptNavArgs(historyDtoNavType.safeGet(bundle, "historyDto"))
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): ReceiptNavArgs {
        return ReceiptNavArgs(historyDtoNavType.get(savedStateHandle, "historyDto"))
    }
}
