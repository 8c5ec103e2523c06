/*
 * Describes the add-card OTP screen as a navigation destination with seven optional query
 * arguments. Callers build a Direction from an AddCardRequestNavArgs or from named values, and the
 * screen side reads the same keys back through argsFrom. A missing string comes back as "" and a
 * missing otpRequired as false. The route placeholders, the navArgument names and the argsFrom
 * keys must all be spelled alike, or a value is silently dropped and its default used instead.
 * Content passes the screen only the navigator, so any arguments it needs must be read through
 * argsFrom.
 */
package tj.alif.mobi.cards.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.cards.presentation.screens.AddCardOtpScreen
import tj.alif.mobi.cards.presentation.screens.AddCardRequestNavArgs

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AddCardOtpScreenDestination : CardsTypedDestination<AddCardRequestNavArgs> {

    /**
     * Prefix shared by the route pattern and every Direction built below, so both change together
     * when it is renamed.
     */
    override val baseRoute = "add_card_otp_screen"

    /**
     * Query-style placeholders make each argument optional and independent of its place in the
     * string; each name in braces must match a navArgument below.
     */
    override val route = "$baseRoute?cardExpMonth={cardExpMonth}&cardExpYear={cardExpYear}&cardNumber={cardNumber}&holderName={holderName}&holderPhone={holderPhone}&otp={otp}&otpRequired={otpRequired}"

    /**
     * A getter, so a fresh list is built on each read; every string argument is non-null with ""
     * as default, so the bare base route still resolves.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("cardExpMonth") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("cardExpYear") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("cardNumber") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("holderName") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("holderPhone") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("otp") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("otpRequired") {
                // The only non-string argument; it is typed Boolean here, so its value must
                // round-trip through DestinationsBooleanNavType, not the string type.
                type = DestinationsBooleanNavType
                nullable = false
                defaultValue = false
            }
        )

    /**
     * Passes the fields by position, and six of them are Strings, so their order must match the
     * operator's parameters exactly; a swap would compile and send, for example, the month as the
     * year.
     */
    override fun invoke(navArgs: AddCardRequestNavArgs): Direction = with(navArgs) { invoke(cardExpMonth, cardExpYear, cardNumber, holderName, holderPhone, otp, otpRequired) }

    /**
     * serializeValue puts each value into its route form so characters such as '&' or '?' in a
     * holder name cannot split the query; omitted parameters take the same defaults as the
     * navArgument declarations.
     */
    operator fun invoke(
        cardExpMonth: String = "",
        cardExpYear: String = "",
        cardNumber: String = "",
        holderName: String = "",
        holderPhone: String = "",
        otp: String = "",
        otpRequired: Boolean = false
    ): Direction = Direction("$baseRoute?cardExpMonth=${DestinationsStringNavType.serializeValue(cardExpMonth)}&cardExpYear=${DestinationsStringNavType.serializeValue(cardExpYear)}&cardNumber=${DestinationsStringNavType.serializeValue(cardNumber)}&holderName=${DestinationsStringNavType.serializeValue(holderName)}&holderPhone=${DestinationsStringNavType.serializeValue(holderPhone)}&otp=${DestinationsStringNavType.serializeValue(otp)}&otpRequired=${DestinationsBooleanNavType.serializeValue(otpRequired)}")

    /**
     * Mirrors the declared defaults with ?: so an absent key yields "" or false instead of
     * failing.
     */
    override fun argsFrom(bundle: Bundle?): AddCardRequestNavArgs = AddCardRequestNavArgs(
            cardExpMonth = DestinationsStringNavType.safeGet(bundle, "cardExpMonth") ?: "",
            cardExpYear = DestinationsStringNavType.safeGet(bundle, "cardExpYear") ?: "",
            cardNumber = DestinationsStringNavType.safeGet(bundle, "cardNumber") ?: "",
            holderName = DestinationsStringNavType.safeGet(bundle, "holderName") ?: "",
            holderPhone = DestinationsStringNavType.safeGet(bundle, "holderPhone") ?: "",
            otp = DestinationsStringNavType.safeGet(bundle, "otp") ?: "",
            otpRequired = DestinationsBooleanNavType.safeGet(bundle, "otpRequired") ?: false
        )

    /**
     * Same keys and defaults as the Bundle variant, for readers that hold a SavedStateHandle, such
     * as a view model.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): AddCardRequestNavArgs = AddCardRequestNavArgs(
            cardExpMonth = DestinationsStringNavType.get(savedStateHandle, "cardExpMonth") ?: "",
            cardExpYear = DestinationsStringNavType.get(savedStateHandle, "cardExpYear") ?: "",
            cardNumber = DestinationsStringNavType.get(savedStateHandle, "cardNumber") ?: "",
            holderName = DestinationsStringNavType.get(savedStateHandle, "holderName") ?: "",
            holderPhone = DestinationsStringNavType.get(savedStateHandle, "holderPhone") ?: "",
            otp = DestinationsStringNavType.get(savedStateHandle, "otp") ?: "",
            otpRequired = DestinationsBooleanNavType.get(savedStateHandle, "otpRequired") ?: false
        )

    @Composable
    override fun DestinationScope<AddCardRequestNavArgs>.Content() {
        // No navArgs are handed over here; the screen gets only the navigator.
        AddCardOtpScreen(
            navigation = destinationsNavigator
        )
    }
}
