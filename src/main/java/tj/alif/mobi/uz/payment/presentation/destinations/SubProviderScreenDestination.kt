/*
 * Declares the destination for the sub-provider screen, with three optional query arguments: an
 * Int category id, a String title and a ProviderActionType. The builder encodes each value with
 * its own nav type, and the readers decode them from a Bundle or a SavedStateHandle into
 * ProviderArgs. Missing values fall back to 0, an empty string and PAYMENT. These defaults recur
 * in the argument list, in the builder and in both readers, so they must be changed together.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.presentation.screens.subprovider.ProviderArgs
import tj.alif.mobi.uz.payment.presentation.screens.subprovider.SubProviderScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object SubProviderScreenDestination : PaymentTypedDestination<ProviderArgs> {

    /**
     * This one instance writes and reads the type argument, so serialization and parsing always
     * agree.
     */
    private val typeNavType = JsonArgsNavType<ProviderActionType>(ProviderActionType::class.java)

    override val baseRoute = "sub_provider_screen"

    override val route = "$baseRoute?categoryId={categoryId}&title={title}&type={type}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("categoryId") {
                // categoryId uses DestinationsIntNavType, so it is serialized and read as an Int
                // rather than as text; the builder and both readers use the same nav type.
                type = DestinationsIntNavType
                nullable = false
                defaultValue = 0
            },
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("type") {
                type = typeNavType
                // The argument is nullable with a default of PAYMENT, and both readers also map an
                // absent value to PAYMENT.
                nullable = true
                defaultValue = ProviderActionType.PAYMENT
            }
        )

    /**
     * Routes ProviderArgs through the operator below, so both ways of navigating produce the same
     * route string.
     */
    override fun invoke(navArgs: ProviderArgs): Direction = with(navArgs) { invoke(categoryId, title, type) }

    operator fun invoke(
        categoryId: Int = 0,
        title: String = "",
        type: ProviderActionType = ProviderActionType.PAYMENT
    ): Direction = Direction("$baseRoute?categoryId=${DestinationsIntNavType.serializeValue(categoryId)}&title=${DestinationsStringNavType.serializeValue(title)}&type=${typeNavType.serializeValue(type)}")

    override fun argsFrom(bundle: Bundle?): ProviderArgs = ProviderArgs(
            categoryId = DestinationsIntNavType.safeGet(bundle, "categoryId") ?: 0,
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: "",
            type = typeNavType.safeGet(bundle, "type") ?: ProviderActionType.PAYMENT
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ProviderArgs = ProviderArgs(
            categoryId = DestinationsIntNavType.get(savedStateHandle, "categoryId") ?: 0,
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: "",
            type = typeNavType.get(savedStateHandle, "type") ?: ProviderActionType.PAYMENT
        )

    @Composable
    override fun DestinationScope<ProviderArgs>.Content() {
        SubProviderScreen(
            navigator = destinationsNavigator
        )
    }
}
