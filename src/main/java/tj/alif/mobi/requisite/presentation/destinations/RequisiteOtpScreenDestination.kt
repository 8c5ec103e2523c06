/*
 * Declares the route of the requisite OTP screen, whose six arguments all travel as optional query
 * parameters. invoke turns a RequisiteOtpArg, or the separate values, into a Direction. The three
 * text values go through DestinationsStringNavType. The two payment methods and the requisite data
 * go through JsonArgsNavType instances kept as fields, so writing and reading use the same type
 * object. argsFrom rebuilds a RequisiteOtpArg from a Bundle or SavedStateHandle and never throws:
 * missing text becomes an empty string and missing objects become null.
 */
package tj.alif.mobi.requisite.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.requisite.presentation.arguments.RequisiteOtpArg
import tj.alif.mobi.requisite.presentation.screens.RequisiteOtpScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RequisiteOtpScreenDestination : RequisiteTypedDestination<RequisiteOtpArg> {

    /**
     * The destination and source payment methods share a class, but each argument has its own nav
     * type field.
     */
    private val destPaymentMethodNavType = JsonArgsNavType<PaymentMethodData>(PaymentMethodData::class.java)

    private val sourcePaymentMethodNavType = JsonArgsNavType<PaymentMethodData>(PaymentMethodData::class.java)

    private val requisiteDataNavType = JsonArgsNavType<RequisiteData>(RequisiteData::class.java)

    override val baseRoute = "requisite_otp_screen"

    /**
     * Every argument sits after '?', so a route lacking any of them still matches and the declared
     * defaults fill the gap. The names here must match the navArgument names and the keys read in
     * argsFrom.
     */
    override val route = "$baseRoute?phoneNumber={phoneNumber}&uuidCode={uuidCode}&amount={amount}&destPaymentMethod={destPaymentMethod}&sourcePaymentMethod={sourcePaymentMethod}&requisiteData={requisiteData}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("phoneNumber") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("uuidCode") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("destPaymentMethod") {
                type = destPaymentMethodNavType
                nullable = true
                defaultValue = null
            },
            navArgument("sourcePaymentMethod") {
                type = sourcePaymentMethodNavType
                nullable = true
                defaultValue = null
            },
            navArgument("requisiteData") {
                type = requisiteDataNavType
                nullable = true
                defaultValue = null
            }
        )

    override fun invoke(navArgs: RequisiteOtpArg): Direction = with(navArgs) { invoke(phoneNumber, uuidCode, amount, destPaymentMethod, sourcePaymentMethod, requisiteData) }

    /**
     * The parameter defaults mirror the declared defaultValues, so calling invoke() with no
     * parameters gives the same arguments as a route carrying none of them.
     */
    operator fun invoke(
        phoneNumber: String = "",
        uuidCode: String = "",
        amount: String = "",
        destPaymentMethod: PaymentMethodData? = null,
        sourcePaymentMethod: PaymentMethodData? = null,
        requisiteData: RequisiteData? = null
    ): Direction = Direction("$baseRoute?phoneNumber=${DestinationsStringNavType.serializeValue(phoneNumber)}&uuidCode=${DestinationsStringNavType.serializeValue(uuidCode)}&amount=${DestinationsStringNavType.serializeValue(amount)}&destPaymentMethod=${destPaymentMethodNavType.serializeValue(destPaymentMethod)}&sourcePaymentMethod=${sourcePaymentMethodNavType.serializeValue(sourcePaymentMethod)}&requisiteData=${requisiteDataNavType.serializeValue(requisiteData)}")

    /**
     * The ?: fallbacks repeat the declared defaults for the three text fields. The object fields
     * are taken as read, null included.
     */
    override fun argsFrom(bundle: Bundle?): RequisiteOtpArg = RequisiteOtpArg(
            phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber") ?: "",
            uuidCode = DestinationsStringNavType.safeGet(bundle, "uuidCode") ?: "",
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            destPaymentMethod = destPaymentMethodNavType.safeGet(bundle, "destPaymentMethod"),
            sourcePaymentMethod = sourcePaymentMethodNavType.safeGet(bundle, "sourcePaymentMethod"),
            requisiteData = requisiteDataNavType.safeGet(bundle, "requisiteData")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): RequisiteOtpArg = RequisiteOtpArg(
            phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber") ?: "",
            uuidCode = DestinationsStringNavType.get(savedStateHandle, "uuidCode") ?: "",
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            destPaymentMethod = destPaymentMethodNavType.get(savedStateHandle, "destPaymentMethod"),
            sourcePaymentMethod = sourcePaymentMethodNavType.get(savedStateHandle, "sourcePaymentMethod"),
            requisiteData = requisiteDataNavType.get(savedStateHandle, "requisiteData")
        )

    @Composable
    override fun DestinationScope<RequisiteOtpArg>.Content() {
        // Only the navigator is passed here; the RequisiteOtpArg values read by argsFrom are not
        // handed to the screen in this call.
        RequisiteOtpScreen(
            navController = destinationsNavigator
        )
    }
}
