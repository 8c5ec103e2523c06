/*
 * Declares the balance management destination, which opens as a bottom sheet and needs one Boolean
 * path argument. invoke turns that Boolean into a Direction for navigating. The two argsFrom
 * methods rebuild NavArgs from a Bundle or a SavedStateHandle, and both throw when the argument is
 * missing. Content passes the argument and the destinations navigator to BalanceManageBottomSheet.
 */
package tj.alif.mobi.home.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.home.presentation.bottomsheet.BalanceManageBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object BalanceManageBottomSheetDestination : HomeTypedDestination<BalanceManageBottomSheetDestination.NavArgs> {

    data class NavArgs(
        val isBalanceHide: Boolean
    )

    override val baseRoute = "balance_manage_bottom_sheet"

    /**
     * The placeholder name must match the navArgument name and the keys read in argsFrom. If one
     * is renamed alone, the argument can no longer be found.
     */
    override val route = "$baseRoute/{isBalanceHide}"

    /**
     * The argument is a non-nullable Boolean with no default, so every route has to carry a value
     * for it.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isBalanceHide") {
                type = DestinationsBooleanNavType
                nullable = false
            }
        )

    /**
     * This style makes the destination open as a bottom sheet rather than as a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * This overload unpacks NavArgs and delegates to the Boolean overload, so both paths build the
     * same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(isBalanceHide) }

    /**
     * The Boolean is serialized into the path segment. For example, invoke(true) fills
     * {isBalanceHide} with the serialized true value.
     */
    operator fun invoke(
        isBalanceHide: Boolean
    ): Direction = Direction("$baseRoute/${DestinationsBooleanNavType.serializeValue(isBalanceHide)}")

    /**
     * A missing value is an error here: the method throws instead of falling back. This differs
     * from the mini-app destination, which falls back to its defaults.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            isBalanceHide = DestinationsBooleanNavType.safeGet(bundle, "isBalanceHide") ?: throw RuntimeException("'isBalanceHide' argument is mandatory, but was not present!")
        )

    /**
     * Applies the same rule to arguments read from a SavedStateHandle instead of a Bundle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            isBalanceHide = DestinationsBooleanNavType.get(savedStateHandle, "isBalanceHide") ?: throw RuntimeException("'isBalanceHide' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The sheet receives the parsed flag and the navigator it uses to leave.
        BalanceManageBottomSheet(
            isBalanceHide = navArgs.isBalanceHide,
            navigator = destinationsNavigator
        )
    }
}
