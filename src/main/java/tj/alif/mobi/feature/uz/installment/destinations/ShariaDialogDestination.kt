/*
 * Shows the Sharia dialog for one image URL, carried as a required path segment. invoke puts the
 * URL into the route, and the argsFrom overloads read it back, throwing when it is absent. The
 * dialog composable itself takes no parameters.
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

import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.ShariaDialog
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.ShariaDialogArgs

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP); its one
 * argument, imgUrl, is what ShariaViewModelImpl reads.
 */
object ShariaDialogDestination : InstallmentTypedDestination<ShariaDialogArgs> {

    override val baseRoute = "sharia_dialog"

    /**
     * imgUrl is a path segment with no default, so a route without it does not match.
     */
    override val route = "$baseRoute/{imgUrl}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("imgUrl") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    /**
     * Presented as a dialog with the library's default dialog settings, not as a bottom sheet like
     * several sibling destinations.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    override fun invoke(navArgs: ShariaDialogArgs): Direction = invoke(navArgs.imgUrl)

    /**
     * A URL contains '/', which would split the path if inserted raw. It therefore goes through
     * serializeValue first, and the result fills the single {imgUrl} segment.
     */
    operator fun invoke(imgUrl: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue(imgUrl)}")

    /**
     * No default exists, so absence throws a RuntimeException naming the key.
     */
    override fun argsFrom(bundle: Bundle?): ShariaDialogArgs = ShariaDialogArgs(
        DestinationsStringNavType.safeGet(bundle, "imgUrl") ?: throw RuntimeException("'imgUrl' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ShariaDialogArgs = ShariaDialogArgs(
        DestinationsStringNavType.get(savedStateHandle, "imgUrl") ?: throw RuntimeException("'imgUrl' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<ShariaDialogArgs>.Content() {
        ShariaDialog()
    }
}
