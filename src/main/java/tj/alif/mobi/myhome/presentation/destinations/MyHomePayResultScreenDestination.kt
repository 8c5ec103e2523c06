/*
 * Makes the My Home payment result screen reachable by route, carrying an amount, a home name, a
 * home id and the list of paid items. All four values travel as query parameters. The amount and
 * the name are strings, the id is an Int and the items are JSON through JsonArgsNavType. invoke
 * writes them into the route, and argsFrom reads them back into ResultArgs from a Bundle or a
 * SavedStateHandle. Each missing value gets the same default as the invoke parameters.
 */
package tj.alif.mobi.myhome.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.presentation.screens.MyHomePayResultScreen
import tj.alif.mobi.myhome.presentation.screens.ResultArgs

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MyHomePayResultScreenDestination : MyhomeTypedDestination<ResultArgs> {

    /**
     * The TypeToken captures ArrayList<PayDto> with its element type, so Gson parses the JSON back
     * into PayDto objects.
     */
    private val itemsNavType = JsonArgsNavType<ArrayList<PayDto>>(object : TypeToken<ArrayList<PayDto>>() {}.type)

    override val baseRoute = "my_home_pay_result_screen"

    /**
     * Because every argument is a query parameter, a bare "my_home_pay_result_screen" route still
     * matches, and each value takes its default.
     */
    override val route = "$baseRoute?amount={amount}&homeName={homeName}&homeID={homeID}&items={items}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("homeName") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("homeID") {
                type = DestinationsIntNavType
                nullable = false
                // This default matches the 0 that argsFrom falls back to, so a screen opened
                // without a home id always sees 0.
                defaultValue = 0
            },
            navArgument("items") {
                type = itemsNavType
                nullable = true
                defaultValue = arrayListOf<PayDto>()
            }
        )

    /**
     * Spreads ResultArgs into the four parameters in declaration order. The order must stay in
     * step with the operator's parameter list.
     */
    override fun invoke(navArgs: ResultArgs): Direction = with(navArgs) { invoke(amount, homeName, homeID, items) }

    /**
     * For example, homeID = 5 is written into the route as "homeID=5", and argsFrom reads 5 back
     * from the parsed arguments.
     */
    operator fun invoke(
        amount: String = "",
        homeName: String = "",
        homeID: Int = 0,
        items: ArrayList<PayDto> = arrayListOf()
    ): Direction = Direction("$baseRoute?amount=${DestinationsStringNavType.serializeValue(amount)}&homeName=${DestinationsStringNavType.serializeValue(homeName)}&homeID=${DestinationsIntNavType.serializeValue(homeID)}&items=${itemsNavType.serializeValue(items)}")

    /**
     * A missing items entry becomes a fresh empty list rather than null, so ResultArgs always
     * holds a list.
     */
    override fun argsFrom(bundle: Bundle?): ResultArgs = ResultArgs(
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            homeName = DestinationsStringNavType.safeGet(bundle, "homeName") ?: "",
            homeID = DestinationsIntNavType.safeGet(bundle, "homeID") ?: 0,
            items = itemsNavType.safeGet(bundle, "items") ?: arrayListOf()
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ResultArgs = ResultArgs(
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            homeName = DestinationsStringNavType.get(savedStateHandle, "homeName") ?: "",
            homeID = DestinationsIntNavType.get(savedStateHandle, "homeID") ?: 0,
            items = itemsNavType.get(savedStateHandle, "items") ?: arrayListOf()
        )

    @Composable
    override fun DestinationScope<ResultArgs>.Content() {
        MyHomePayResultScreen(
            navigator = destinationsNavigator
        )
    }
}
