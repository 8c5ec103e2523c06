/*
 * Declares the OTP payment screen destination, whose fifteen arguments all travel as query
 * parameters, so each one is optional and has a default. invoke turns the values into a route
 * string, the navigation library parses them into a Bundle or SavedStateHandle, and the argsFrom
 * overloads rebuild PaymentOtpArgs. Each default is written four times: in arguments, in the
 * invoke parameter list and in both argsFrom overloads. A change to one must be made in all four,
 * or a screen opened without that value sees different fallbacks depending on how its args are
 * read. providerFields is the only argument carried as JSON.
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
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.presentation.screens.otp.PaymentOtpArgs
import tj.alif.mobi.uz.payment.presentation.screens.otp.PaymentOtpScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaymentOtpScreenDestination : PaymentTypedDestination<PaymentOtpArgs> {

    /**
     * The TypeToken keeps the element type ProviderFieldsModel, which a class literal for
     * ArrayList would lose to erasure. JsonArgsNavType uses that Type to read the list back with
     * typed elements.
     */
    private val providerFieldsNavType = JsonArgsNavType<ArrayList<ProviderFieldsModel>>(object : TypeToken<ArrayList<ProviderFieldsModel>>() {}.type)

    override val baseRoute = "payment_otp_screen"

    /**
     * Every argument is a query parameter, so the caller may leave any of them out. An omitted one
     * is filled from defaultValue in arguments.
     */
    override val route = "$baseRoute?sourceAccount={sourceAccount}&sourceAccountType={sourceAccountType}&sourceAccountGate={sourceAccountGate}&destAccount={destAccount}&destAccountType={destAccountType}&destAccountGate={destAccountGate}&orderId={orderId}&type={type}&providerFields={providerFields}&providerId={providerId}&amount={amount}&currencyCode={currencyCode}&providerFuncPrefix={providerFuncPrefix}&otp={otp}&supportRandomCashBack={supportRandomCashBack}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sourceAccount") {
                type = DestinationsStringNavType
                nullable = false
                // A string argument here is never null, so a missing value shows up as an empty
                // string rather than null.
                defaultValue = ""
            },
            navArgument("sourceAccountType") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("sourceAccountGate") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("destAccount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("destAccountType") {
                type = DestinationsStringNavType
                nullable = false
                // One of only two string arguments with a non-empty default. A caller who passes
                // nothing gets "service", and invoke and both argsFrom use the same value.
                defaultValue = "service"
            },
            navArgument("destAccountGate") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("orderId") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("type") {
                type = DestinationsStringNavType
                nullable = false
                // Defaults to "payment" on every path, in the same way as destAccountType.
                defaultValue = "payment"
            },
            navArgument("providerFields") {
                type = providerFieldsNavType
                // Declared nullable but given an empty list as default. Both argsFrom overloads
                // also turn null into an empty list, so PaymentOtpArgs always holds a list.
                nullable = true
                defaultValue = arrayListOf<ProviderFieldsModel>()
            },
            navArgument("providerId") {
                type = DestinationsIntNavType
                nullable = false
                // A missing providerId reads as 0, both here and in argsFrom.
                defaultValue = 0
            },
            navArgument("amount") {
                type = DestinationsIntNavType
                nullable = false
                // amount is an Int in this destination. PaymentResultScreenDestination carries
                // amount as a String, so a caller passing between the two must convert it.
                defaultValue = 0
            },
            navArgument("currencyCode") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("providerFuncPrefix") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("otp") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("supportRandomCashBack") {
                type = DestinationsBooleanNavType
                nullable = false
                // Absent means false, on every path.
                defaultValue = false
            }
        )

    /**
     * Passes every field by position. Many of these parameters are Strings, so reordering the
     * operator parameters without reordering this call would swap values without a compile error.
     */
    override fun invoke(navArgs: PaymentOtpArgs): Direction = with(navArgs) { invoke(sourceAccount, sourceAccountType, sourceAccountGate, destAccount, destAccountType, destAccountGate, orderId, type, providerFields, providerId, amount, currencyCode, providerFuncPrefix, otp, supportRandomCashBack) }

    /**
     * Serializes all fifteen values, defaults included, so the built route always spells out every
     * parameter. For example, invoke(orderId = "42", amount = 1500) gives a route with orderId=42
     * and amount=1500, plus type=payment and destAccountType=service from the defaults.
     */
    operator fun invoke(
        sourceAccount: String = "",
        sourceAccountType: String = "",
        sourceAccountGate: String = "",
        destAccount: String = "",
        destAccountType: String = "service",
        destAccountGate: String = "",
        orderId: String = "",
        type: String = "payment",
        providerFields: ArrayList<ProviderFieldsModel> = arrayListOf(),
        providerId: Int = 0,
        amount: Int = 0,
        currencyCode: String = "",
        providerFuncPrefix: String = "",
        otp: String = "",
        supportRandomCashBack: Boolean = false
    ): Direction = Direction("$baseRoute?sourceAccount=${DestinationsStringNavType.serializeValue(sourceAccount)}&sourceAccountType=${DestinationsStringNavType.serializeValue(sourceAccountType)}&sourceAccountGate=${DestinationsStringNavType.serializeValue(sourceAccountGate)}&destAccount=${DestinationsStringNavType.serializeValue(destAccount)}&destAccountType=${DestinationsStringNavType.serializeValue(destAccountType)}&destAccountGate=${DestinationsStringNavType.serializeValue(destAccountGate)}&orderId=${DestinationsStringNavType.serializeValue(orderId)}&type=${DestinationsStringNavType.serializeValue(type)}&providerFields=${providerFieldsNavType.serializeValue(providerFields)}&providerId=${DestinationsIntNavType.serializeValue(providerId)}&amount=${DestinationsIntNavType.serializeValue(amount)}&currencyCode=${DestinationsStringNavType.serializeValue(currencyCode)}&providerFuncPrefix=${DestinationsStringNavType.serializeValue(providerFuncPrefix)}&otp=${DestinationsStringNavType.serializeValue(otp)}&supportRandomCashBack=${DestinationsBooleanNavType.serializeValue(supportRandomCashBack)}")

    /**
     * Each key read as null is replaced by the same default that arguments declares, so this
     * overload never throws for a missing value.
     */
    override fun argsFrom(bundle: Bundle?): PaymentOtpArgs = PaymentOtpArgs(
            sourceAccount = DestinationsStringNavType.safeGet(bundle, "sourceAccount") ?: "",
            sourceAccountType = DestinationsStringNavType.safeGet(bundle, "sourceAccountType") ?: "",
            sourceAccountGate = DestinationsStringNavType.safeGet(bundle, "sourceAccountGate") ?: "",
            destAccount = DestinationsStringNavType.safeGet(bundle, "destAccount") ?: "",
            destAccountType = DestinationsStringNavType.safeGet(bundle, "destAccountType") ?: "service",
            destAccountGate = DestinationsStringNavType.safeGet(bundle, "destAccountGate") ?: "",
            orderId = DestinationsStringNavType.safeGet(bundle, "orderId") ?: "",
            type = DestinationsStringNavType.safeGet(bundle, "type") ?: "payment",
            providerFields = providerFieldsNavType.safeGet(bundle, "providerFields") ?: arrayListOf(),
            providerId = DestinationsIntNavType.safeGet(bundle, "providerId") ?: 0,
            amount = DestinationsIntNavType.safeGet(bundle, "amount") ?: 0,
            currencyCode = DestinationsStringNavType.safeGet(bundle, "currencyCode") ?: "",
            providerFuncPrefix = DestinationsStringNavType.safeGet(bundle, "providerFuncPrefix") ?: "",
            otp = DestinationsStringNavType.safeGet(bundle, "otp") ?: "",
            supportRandomCashBack = DestinationsBooleanNavType.safeGet(bundle, "supportRandomCashBack") ?: false
        )

    /**
     * The SavedStateHandle form of the Bundle overload, with identical keys and fallbacks. The two
     * must stay in step.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PaymentOtpArgs = PaymentOtpArgs(
            sourceAccount = DestinationsStringNavType.get(savedStateHandle, "sourceAccount") ?: "",
            sourceAccountType = DestinationsStringNavType.get(savedStateHandle, "sourceAccountType") ?: "",
            sourceAccountGate = DestinationsStringNavType.get(savedStateHandle, "sourceAccountGate") ?: "",
            destAccount = DestinationsStringNavType.get(savedStateHandle, "destAccount") ?: "",
            destAccountType = DestinationsStringNavType.get(savedStateHandle, "destAccountType") ?: "service",
            destAccountGate = DestinationsStringNavType.get(savedStateHandle, "destAccountGate") ?: "",
            orderId = DestinationsStringNavType.get(savedStateHandle, "orderId") ?: "",
            type = DestinationsStringNavType.get(savedStateHandle, "type") ?: "payment",
            providerFields = providerFieldsNavType.get(savedStateHandle, "providerFields") ?: arrayListOf(),
            providerId = DestinationsIntNavType.get(savedStateHandle, "providerId") ?: 0,
            amount = DestinationsIntNavType.get(savedStateHandle, "amount") ?: 0,
            currencyCode = DestinationsStringNavType.get(savedStateHandle, "currencyCode") ?: "",
            providerFuncPrefix = DestinationsStringNavType.get(savedStateHandle, "providerFuncPrefix") ?: "",
            otp = DestinationsStringNavType.get(savedStateHandle, "otp") ?: "",
            supportRandomCashBack = DestinationsBooleanNavType.get(savedStateHandle, "supportRandomCashBack") ?: false
        )

    @Composable
    override fun DestinationScope<PaymentOtpArgs>.Content() {
        // Only the navigator is passed. The screen receives none of the PaymentOtpArgs fields as
        // parameters here.
        PaymentOtpScreen(
            navigator = destinationsNavigator
        )
    }
}
