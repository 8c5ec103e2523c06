/*
 * Describes the bottom-sheet route that shows DownloadReceiptBottomSheet for one transaction id.
 * The id travels as a query argument. invoke builds a Direction with the serialized value, the
 * arguments list declares it non-null with an empty default, and both argsFrom overloads read it
 * back. When no value is found, they fall back to the same empty string as the default.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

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
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt.DownloadReceiptBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object DownloadReceiptBottomSheetDestination : HistoryTypedDestination<DownloadReceiptBottomSheetDestination.NavArgs> {

    data class NavArgs(
        val transactionId: String = ""
    )

    override val baseRoute = "download_receipt_bottom_sheet"

    /**
     * The placeholder must use the same name as the navArgument and the keys read in argsFrom, or
     * the value is never bound.
     */
    override val route = "$baseRoute?transactionId={transactionId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("transactionId") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Hands the call to the operator invoke, so calls with NavArgs and calls with a plain id build
     * the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(transactionId) }

    operator fun invoke(
        transactionId: String = ""
    ): Direction = Direction("$baseRoute?transactionId=${DestinationsStringNavType.serializeValue(transactionId)}")

    /**
     * The ?: "" gives the same value as the declared default when no id is found.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            transactionId = DestinationsStringNavType.safeGet(bundle, "transactionId") ?: ""
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            transactionId = DestinationsStringNavType.get(savedStateHandle, "transactionId") ?: ""
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        DownloadReceiptBottomSheet(
            transactionId = navArgs.transactionId
        )
    }
}
