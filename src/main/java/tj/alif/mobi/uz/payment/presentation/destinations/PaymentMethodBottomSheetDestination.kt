/*
 * Turns the payment-method bottom sheet into a navigation destination. It builds the route,
 * declares three required path arguments and reads them back into PaymentMethodArgs. A caller gets
 * a Direction from invoke, which writes loading, the method list and profileId as path segments in
 * template order. The navigation library then fills a Bundle or SavedStateHandle from that path,
 * and argsFrom rebuilds the args from it. The list travels as JSON, so each argument name and its
 * position must match across route, arguments, invoke and both argsFrom overloads.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.ui.components.payment.SelectCardResultNavigatorData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.presentation.bottomsheet.PaymentMethodArgs
import tj.alif.mobi.uz.payment.presentation.bottomsheet.PaymentMethodBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaymentMethodBottomSheetDestination : PaymentTypedDestination<PaymentMethodArgs> {

    /**
     * The TypeToken captures the full generic type ArrayList<PaymentMethodData>, which a plain
     * class literal loses to erasure. JsonArgsNavType needs that Type to turn the list into route
     * text and back into typed elements.
     */
    private val methodsNavType = JsonArgsNavType<ArrayList<PaymentMethodData>>(object : TypeToken<ArrayList<PaymentMethodData>>() {}.type)

    override val baseRoute = "payment_method_bottom_sheet"

    /**
     * All three values are path segments, not query parameters, so none has a default. A route
     * string with a segment left out does not fit this template.
     */
    override val route = "$baseRoute/{loading}/{methods}/{profileId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("loading") {
                type = DestinationsBooleanNavType
                nullable = false
            },
            navArgument("methods") {
                type = methodsNavType
                nullable = true
            },
            navArgument("profileId") {
                type = DestinationsIntNavType
                nullable = false
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Unpacks the args object and passes it to the operator overload, so both ways of navigating
     * build the same route string.
     */
    override fun invoke(navArgs: PaymentMethodArgs): Direction = with(navArgs) { invoke(loading, methods, profileId) }

    /**
     * Serializes each value with the nav type declared for it in arguments, in template order. For
     * example, loading=true and profileId=7 give payment_method_bottom_sheet/true/<serialized
     * list>/7.
     */
    operator fun invoke(
        loading: Boolean,
        methods: ArrayList<PaymentMethodData>,
        profileId: Int
    ): Direction = Direction("$baseRoute/${DestinationsBooleanNavType.serializeValue(loading)}/${methodsNavType.serializeValue(methods)}/${DestinationsIntNavType.serializeValue(profileId)}")

    /**
     * There are no fallbacks here. If any key reads back as null, this throws a RuntimeException
     * naming that key.
     */
    override fun argsFrom(bundle: Bundle?): PaymentMethodArgs = PaymentMethodArgs(
            loading = DestinationsBooleanNavType.safeGet(bundle, "loading") ?: throw RuntimeException("'loading' argument is mandatory, but was not present!"),
            methods = methodsNavType.safeGet(bundle, "methods") ?: throw RuntimeException("'methods' argument is mandatory, but was not present!"),
            profileId = DestinationsIntNavType.safeGet(bundle, "profileId") ?: throw RuntimeException("'profileId' argument is mandatory, but was not present!")
        )

    /**
     * Reads the same keys from a SavedStateHandle and follows the same throwing rule, so the two
     * overloads must change together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PaymentMethodArgs = PaymentMethodArgs(
            loading = DestinationsBooleanNavType.get(savedStateHandle, "loading") ?: throw RuntimeException("'loading' argument is mandatory, but was not present!"),
            methods = methodsNavType.get(savedStateHandle, "methods") ?: throw RuntimeException("'methods' argument is mandatory, but was not present!"),
            profileId = DestinationsIntNavType.get(savedStateHandle, "profileId") ?: throw RuntimeException("'profileId' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<PaymentMethodArgs>.Content() {
        // The sheet gets no arguments as parameters. It gets a navigator for sending a
        // SelectCardResultNavigatorData back to its caller, plus the regular navigator.
        PaymentMethodBottomSheet(
            resultBackNavigator = resultBackNavigator<SelectCardResultNavigatorData>(),
            navigator = destinationsNavigator
        )
    }
}
