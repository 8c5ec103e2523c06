/*
 * Declares the installment OTP screen as a full-screen destination with three required string path
 * segments: card PAN, expiry date and phone number. invoke writes each value into the route
 * through DestinationsStringNavType. argsFrom reads them back from a Bundle or SavedStateHandle
 * and throws if any one is missing. Content shows InstallmentOtpScreen with a back navigator that
 * returns a Boolean to the caller.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards.InstallmentOtpScreen
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards.InstallmentOtpScreenArg

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object InstallmentOtpScreenDestination : InstallmentTypedDestination<InstallmentOtpScreenArg> {

    override val baseRoute = "installment_otp_screen"

    /**
     * All three values sit in the path, so none can be omitted. Their order here is the order
     * invoke writes them.
     */
    override val route = "$baseRoute/{cardPan}/{expireDate}/{phoneNumber}"

    /**
     * Each argument is bound by name; these names must equal the placeholders in route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("cardPan") {
                type = DestinationsStringNavType
                // Non-nullable, as are the other two, so argsFrom has no fallback for any of them.
                nullable = false
            },
            navArgument("expireDate") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("phoneNumber") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    /**
     * Unpacks the args object into the three-value invoke, so both paths build the same route.
     */
    override fun invoke(navArgs: InstallmentOtpScreenArg): Direction = with(navArgs) { invoke(cardPan, expireDate, phoneNumber) }

    /**
     * Each value goes through the string nav type's serializeValue before being placed in its
     * segment, which is the form argsFrom reads back.
     */
    operator fun invoke(
        cardPan: String,
        expireDate: String,
        phoneNumber: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(cardPan)}/${DestinationsStringNavType.serializeValue(expireDate)}/${DestinationsStringNavType.serializeValue(phoneNumber)}")

    /**
     * If any one of the three is missing, a RuntimeException naming that argument is thrown.
     */
    override fun argsFrom(bundle: Bundle?): InstallmentOtpScreenArg = InstallmentOtpScreenArg(
            cardPan = DestinationsStringNavType.safeGet(bundle, "cardPan") ?: throw RuntimeException("'cardPan' argument is mandatory, but was not present!"),
            expireDate = DestinationsStringNavType.safeGet(bundle, "expireDate") ?: throw RuntimeException("'expireDate' argument is mandatory, but was not present!"),
            phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber") ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!")
        )

    /**
     * Applies the same rules when reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InstallmentOtpScreenArg = InstallmentOtpScreenArg(
            cardPan = DestinationsStringNavType.get(savedStateHandle, "cardPan") ?: throw RuntimeException("'cardPan' argument is mandatory, but was not present!"),
            expireDate = DestinationsStringNavType.get(savedStateHandle, "expireDate") ?: throw RuntimeException("'expireDate' argument is mandatory, but was not present!"),
            phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber") ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<InstallmentOtpScreenArg>.Content() {
        // resultBackNavigator<Boolean> lets the OTP screen report a yes-or-no outcome back to the
        // screen that opened it.
        InstallmentOtpScreen(
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<Boolean>()
        )
    }
}
