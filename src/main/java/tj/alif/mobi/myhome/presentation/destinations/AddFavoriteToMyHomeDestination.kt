/*
 * Defines the add-favourite destination. Its route carries three required path arguments:
 * categoryId, title and order. The invoke methods turn a MyHomeData, or its three values, into a
 * Direction. The argsFrom methods rebuild a MyHomeData from a Bundle or a SavedStateHandle, and
 * they throw if any value is missing. Content hands the screen a navigator and a result channel
 * typed AddFavArgs.
 */
package tj.alif.mobi.myhome.presentation.destinations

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
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.myhome.data.model.response.MyHomeData
import tj.alif.mobi.myhome.presentation.bottomsheet.AddFavArgs
import tj.alif.mobi.myhome.presentation.screens.AddFavoriteToMyHome

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AddFavoriteToMyHomeDestination : MyhomeTypedDestination<MyHomeData> {

    override val baseRoute = "add_favorite_to_my_home"

    /**
     * Every argument is a path segment rather than a query parameter. A route missing any of the
     * three does not match this destination.
     */
    override val route = "$baseRoute/{categoryId}/{title}/{order}"

    /**
     * The getter builds a new list on each access. None of the arguments is nullable and none has
     * a default.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("categoryId") {
                type = DestinationsIntNavType
                nullable = false
            },
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("order") {
                type = DestinationsIntNavType
                nullable = false
            }
        )

    /**
     * Spreads the MyHomeData fields into the three-value invoke below.
     */
    override fun invoke(navArgs: MyHomeData): Direction = with(navArgs) { invoke(categoryId, title, order) }

    /**
     * Each value goes through its nav type's serializer before it is joined into the path. For
     * example, (5, "Home", 2) gives add_favorite_to_my_home/5/Home/2.
     */
    operator fun invoke(
        categoryId: Int,
        title: String,
        order: Int
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(categoryId)}/${DestinationsStringNavType.serializeValue(title)}/${DestinationsIntNavType.serializeValue(order)}")

    /**
     * Each missing argument throws a RuntimeException naming that argument. The arguments are read
     * in order, so the first one missing is the one reported.
     */
    override fun argsFrom(bundle: Bundle?): MyHomeData = MyHomeData(
            categoryId = DestinationsIntNavType.safeGet(bundle, "categoryId") ?: throw RuntimeException("'categoryId' argument is mandatory, but was not present!"),
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            order = DestinationsIntNavType.safeGet(bundle, "order") ?: throw RuntimeException("'order' argument is mandatory, but was not present!")
        )

    /**
     * Reads the same three values from a SavedStateHandle, with the same mandatory checks.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MyHomeData = MyHomeData(
            categoryId = DestinationsIntNavType.get(savedStateHandle, "categoryId") ?: throw RuntimeException("'categoryId' argument is mandatory, but was not present!"),
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            order = DestinationsIntNavType.get(savedStateHandle, "order") ?: throw RuntimeException("'order' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<MyHomeData>.Content() {
        // Screens that open this destination must expect a result of type AddFavArgs, since that
        // is the type of the back navigator passed here.
        AddFavoriteToMyHome(
            navigator = destinationsNavigator,
            navigatorBack = resultBackNavigator<AddFavArgs>()
        )
    }
}
