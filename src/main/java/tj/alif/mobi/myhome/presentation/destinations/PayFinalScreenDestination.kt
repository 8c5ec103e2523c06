/*
 * Describes the navigation destination for the final payment screen, built on the myhome typed
 * destination contract with PayAllArgs. Going forward, the operator invoke serializes a list of
 * PayDto and an optional MyHomeData into query parameters of the route. Coming back, argsFrom
 * reads them from a SavedStateHandle or a Bundle through the matching nav types. The key names
 * "payItems" and "homeData" must match across the route pattern, the argument list, both argsFrom
 * methods and invoke.
 */
package tj.alif.mobi.myhome.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.response.MyHomeData
import tj.alif.mobi.myhome.presentation.navtype.myHomeDataNavType
import tj.alif.mobi.myhome.presentation.navtype.payDtoArrayListNavType
import tj.alif.mobi.myhome.presentation.screens.PayAllArgs
import tj.alif.mobi.myhome.presentation.screens.PayFinalScreen

object PayFinalScreenDestination : MyhomeTypedDestination<PayAllArgs> {

    @Composable
    override fun DestinationScope<PayAllArgs>.Content() {
        val navigator = destinationsNavigator

        // The screen gets the navigator plus two Boolean result recipients, one for the confirm
        // bottom sheet and one for the MyId dialog.
        PayFinalScreen(navigator,
            confirmHandler = resultRecipient<ConfirmMyHomeBottomSheetDestination, Boolean>(),
            myIdHandler = resultRecipient<MyIdDialogDestination, Boolean>())
    }

    override val baseRoute: String
        get() = "pay_final_screen"

    /**
     * Both arguments are optional query parameters, so the bare baseRoute also resolves and falls
     * back to the declared defaults.
     */
    override val route: String = "$baseRoute?payItems={payItems}&homeData={homeData}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("payItems") {
                type = tj.alif.mobi.myhome.presentation.navtype.payDtoArrayListNavType
                nullable = true
                // A missing payItems falls back to an empty list rather than null, although null
                // is still allowed.
                defaultValue = arrayListOf<PayDto>()
            },
            navArgument("homeData") {
                type = tj.alif.mobi.myhome.presentation.navtype.myHomeDataNavType
                nullable = true
                defaultValue = null
            }
        )

    /**
     * Unpacks PayAllArgs and delegates to the operator invoke below, so both entry points build
     * the same route.
     */
    override fun invoke(navArgs: PayAllArgs): Direction = invoke(
        payItems = navArgs.payItems,
        homeData = navArgs.homeData,
    )

    /**
     * Rebuilds the arguments from a ViewModel's SavedStateHandle through each nav type's get.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PayAllArgs {
        val payItems = payDtoArrayListNavType.get(savedStateHandle, "payItems")
        val homeData = myHomeDataNavType.get(savedStateHandle, "homeData")
        return PayAllArgs(
            payItems,
            homeData
        )
    }

    /**
     * Same as above, but uses safeGet because the Bundle itself may be null.
     */
    override fun argsFrom(bundle: Bundle?): PayAllArgs {
        val payItems = payDtoArrayListNavType.safeGet(bundle, "payItems")
        val homeData = myHomeDataNavType.safeGet(bundle, "homeData")

        return PayAllArgs(
            payItems,
            homeData
        )
    }

    operator fun invoke(
        payItems: ArrayList<PayDto>?,
        homeData: MyHomeData?,
    ): Direction {
        val baseRoute = this.baseRoute
        // Each value goes through its nav type's serializeValue, which gives routes of the form
        // "pay_final_screen?payItems=<serialized>&homeData=<serialized>".
        val argsString = "?" + "payItems=" + payDtoArrayListNavType.serializeValue(payItems) + "&" + "homeData=" + myHomeDataNavType.serializeValue(
            homeData
        )
        val route = baseRoute + argsString
        return Direction(route)
    }
}
