/*
 * Describes the MyIdBottomSheet destination, driven by five Int values and one Boolean, all
 * required path segments. invoke joins them in the fixed order icon, title, desc, confirmText,
 * dismissText, isMyId. The argsFrom overloads read each one back and throw on the first that is
 * missing. Content shows the sheet with a back navigator typed to BmlIdentificationType, the type
 * that BmlPayScreenDestination and InvoicePayScreenDestination request from this destination.
 */
package tj.alif.mobi.showqr.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.presentation.bottomsheet.MyIdBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MyIdBottomSheetDestination : ShowqrTypedDestination<MyIdBottomSheetDestination.NavArgs> {

    /**
     * Five Int fields in a row mean a positional call that swaps two of them still compiles.
     * invoke(navArgs) relies on passing them in declaration order.
     */
    data class NavArgs(
        val icon: Int,
        val title: Int,
        val desc: Int,
        val confirmText: Int,
        val dismissText: Int,
        val isMyId: Boolean
    )

    override val baseRoute = "my_id_bottom_sheet"

    /**
     * Six segments in a fixed order; the route only matches when every segment is present.
     */
    override val route = "$baseRoute/{icon}/{title}/{desc}/{confirmText}/{dismissText}/{isMyId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("icon") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("title") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("desc") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("confirmText") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("dismissText") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("isMyId") {
                type = DestinationsBooleanNavType
                nullable = false
            }
        )

    /**
     * Presents the destination as a bottom sheet rather than a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(icon, title, desc, confirmText, dismissText, isMyId) }

    /**
     * For example, invoke(1, 2, 3, 4, 5, true) yields my_id_bottom_sheet/1/2/3/4/5/true.
     */
    operator fun invoke(
        icon: Int,
        title: Int,
        desc: Int,
        confirmText: Int,
        dismissText: Int,
        isMyId: Boolean
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(icon)}/${DestinationsIntNavType.serializeValue(title)}/${DestinationsIntNavType.serializeValue(desc)}/${DestinationsIntNavType.serializeValue(confirmText)}/${DestinationsIntNavType.serializeValue(dismissText)}/${DestinationsBooleanNavType.serializeValue(isMyId)}")

    /**
     * Arguments are evaluated in parameter order, so the exception names the first missing
     * argument, counting from icon to isMyId.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            icon = DestinationsIntNavType.safeGet(bundle, "icon") ?: throw RuntimeException("'icon' argument is mandatory, but was not present!"),
            title = DestinationsIntNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            desc = DestinationsIntNavType.safeGet(bundle, "desc") ?: throw RuntimeException("'desc' argument is mandatory, but was not present!"),
            confirmText = DestinationsIntNavType.safeGet(bundle, "confirmText") ?: throw RuntimeException("'confirmText' argument is mandatory, but was not present!"),
            dismissText = DestinationsIntNavType.safeGet(bundle, "dismissText") ?: throw RuntimeException("'dismissText' argument is mandatory, but was not present!"),
            isMyId = DestinationsBooleanNavType.safeGet(bundle, "isMyId") ?: throw RuntimeException("'isMyId' argument is mandatory, but was not present!")
        )

    /**
     * Applies the same checks against a SavedStateHandle; the keys must match those in route and
     * arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            icon = DestinationsIntNavType.get(savedStateHandle, "icon") ?: throw RuntimeException("'icon' argument is mandatory, but was not present!"),
            title = DestinationsIntNavType.get(savedStateHandle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            desc = DestinationsIntNavType.get(savedStateHandle, "desc") ?: throw RuntimeException("'desc' argument is mandatory, but was not present!"),
            confirmText = DestinationsIntNavType.get(savedStateHandle, "confirmText") ?: throw RuntimeException("'confirmText' argument is mandatory, but was not present!"),
            dismissText = DestinationsIntNavType.get(savedStateHandle, "dismissText") ?: throw RuntimeException("'dismissText' argument is mandatory, but was not present!"),
            isMyId = DestinationsBooleanNavType.get(savedStateHandle, "isMyId") ?: throw RuntimeException("'isMyId' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The BmlIdentificationType used here must match the type the recipients request, or the
        // chosen result never reaches them.
        MyIdBottomSheet(
            navigator = resultBackNavigator<BmlIdentificationType>(),
            icon = navArgs.icon,
            title = navArgs.title,
            desc = navArgs.desc,
            confirmText = navArgs.confirmText,
            dismissText = navArgs.dismissText,
            isMyId = navArgs.isMyId
        )
    }
}
