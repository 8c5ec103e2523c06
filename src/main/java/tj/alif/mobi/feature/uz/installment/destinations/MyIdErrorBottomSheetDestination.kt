/*
 * Shows the MyID error bottom sheet with a try count and an error message, both required path
 * segments. invoke serializes the two values in route order, and each argsFrom overload throws if
 * either is missing. The sheet receives a result back-navigator typed Int, so it can return an Int
 * to the destination that opened it. It also receives the plain navigator.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.MyIdErrorBottomSheet
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.MyIdErrorBottomSheetArg

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MyIdErrorBottomSheetDestination : InstallmentTypedDestination<MyIdErrorBottomSheetArg> {

    override val baseRoute = "my_id_error_bottom_sheet"

    /**
     * Both values are path segments without defaults, so a route lacking either does not match.
     * invoke must keep the same order: count first, then message.
     */
    override val route = "$baseRoute/{myIdTryCount}/{errorMessage}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("myIdTryCount") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("errorMessage") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    /**
     * Presented as a bottom sheet rather than as a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: MyIdErrorBottomSheetArg): Direction = with(navArgs) { invoke(myIdTryCount, errorMessage) }

    /**
     * For myIdTryCount 2 and errorMessage Fail, the Direction is my_id_error_bottom_sheet/2/Fail.
     * The message goes through serializeValue rather than being inserted raw, since a '/' in it
     * would otherwise add a path segment.
     */
    operator fun invoke(
        myIdTryCount: Int,
        errorMessage: String
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(myIdTryCount)}/${DestinationsStringNavType.serializeValue(errorMessage)}")

    /**
     * If either value is absent, a RuntimeException naming the key is thrown; there is no
     * fallback.
     */
    override fun argsFrom(bundle: Bundle?): MyIdErrorBottomSheetArg = MyIdErrorBottomSheetArg(
            myIdTryCount = DestinationsIntNavType.safeGet(bundle, "myIdTryCount") ?: throw RuntimeException("'myIdTryCount' argument is mandatory, but was not present!"),
            errorMessage = DestinationsStringNavType.safeGet(bundle, "errorMessage") ?: throw RuntimeException("'errorMessage' argument is mandatory, but was not present!")
        )

    /**
     * Same mapping from a SavedStateHandle; the keys must equal those declared in arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MyIdErrorBottomSheetArg = MyIdErrorBottomSheetArg(
            myIdTryCount = DestinationsIntNavType.get(savedStateHandle, "myIdTryCount") ?: throw RuntimeException("'myIdTryCount' argument is mandatory, but was not present!"),
            errorMessage = DestinationsStringNavType.get(savedStateHandle, "errorMessage") ?: throw RuntimeException("'errorMessage' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<MyIdErrorBottomSheetArg>.Content() {
        // resultBackNavigator<Int> sends an Int back to the previous destination, so a recipient
        // there must expect Int.
        MyIdErrorBottomSheet(
            resultNavigator = resultBackNavigator<Int>(),
            navigator = destinationsNavigator
        )
    }
}
