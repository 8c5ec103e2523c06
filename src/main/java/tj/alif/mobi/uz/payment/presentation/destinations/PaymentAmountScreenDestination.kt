/*
 * Carries the eleven values of PaymentAmountArgs through a route and back for PaymentAmountScreen.
 * Three JSON nav types let a ProvidersPayload, a list of MultiFieldItem and a list of strings
 * travel as query values alongside plain string and boolean values. invoke serializes all eleven,
 * argsFrom reads them with matching defaults, and Content shows the screen. The screen also
 * receives four result recipients, one for each of four other destinations, each typed by the
 * value that destination returns.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.payment.SelectCardResultNavigatorData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem
import tj.alif.mobi.uz.payment.presentation.destinations.ConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentInstallmentIdenBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMyIdDialogDestination
import tj.alif.mobi.uz.payment.presentation.screens.payment.PaymentAmountArgs
import tj.alif.mobi.uz.payment.presentation.screens.payment.PaymentAmountScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaymentAmountScreenDestination : PaymentTypedDestination<PaymentAmountArgs> {

    /**
     * ProvidersPayload is not generic, so its class literal is enough for the JSON type; the lists
     * below need a TypeToken to keep their element types.
     */
    private val payloadNavType = JsonArgsNavType<ProvidersPayload>(ProvidersPayload::class.java)

    /**
     * The TypeToken subclass keeps the element type MultiFieldItem, which ArrayList::class.java
     * alone would not carry.
     */
    private val multiFieldItemsNavType = JsonArgsNavType<ArrayList<MultiFieldItem>>(object : TypeToken<ArrayList<MultiFieldItem>>() {}.type)

    /**
     * Same approach for a list of strings.
     */
    private val paymentFrequentsNavType = JsonArgsNavType<ArrayList<String>>(object : TypeToken<ArrayList<String>>() {}.type)

    override val baseRoute = "payment_amount_screen"

    /**
     * Eleven query placeholders; each name must agree with a navArgument below and with the key
     * that invoke writes.
     */
    override val route = "$baseRoute?cashBackRate={cashBackRate}&cashBackLimit={cashBackLimit}&payload={payload}&account={account}&isSupportMultiField={isSupportMultiField}&multiFieldItems={multiFieldItems}&paymentFrequents={paymentFrequents}&amount={amount}&invoiceAmount={invoiceAmount}&selectedPrefix={selectedPrefix}&isSupportMultiPrefix={isSupportMultiPrefix}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("cashBackRate") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("cashBackLimit") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("payload") {
                type = payloadNavType
                nullable = true
                // payload is nullable with a null default, and both argsFrom methods pass a
                // missing value through as null with no fallback, so PaymentAmountArgs must accept
                // a null payload.
                defaultValue = null
            },
            navArgument("account") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("isSupportMultiField") {
                type = DestinationsBooleanNavType
                nullable = false
                defaultValue = false
            },
            navArgument("multiFieldItems") {
                type = multiFieldItemsNavType
                nullable = true
                // Like payload: null when not given, and left null by argsFrom.
                defaultValue = null
            },
            navArgument("paymentFrequents") {
                type = paymentFrequentsNavType
                nullable = true
                // Unlike the two JSON arguments above, paymentFrequents defaults to an empty list
                // here, in invoke and in argsFrom, so it reads back as empty rather than null.
                defaultValue = arrayListOf<String>()
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("invoiceAmount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("selectedPrefix") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("isSupportMultiPrefix") {
                type = DestinationsBooleanNavType
                nullable = false
                defaultValue = false
            }
        )

    /**
     * Delegates to the operator overload, so a PaymentAmountArgs and the same values passed one by
     * one build the same route.
     */
    override fun invoke(navArgs: PaymentAmountArgs): Direction = with(navArgs) { invoke(cashBackRate, cashBackLimit, payload, account, isSupportMultiField, multiFieldItems, paymentFrequents, amount, invoiceAmount, selectedPrefix, isSupportMultiPrefix) }

    /**
     * Serializes each value with its declared nav type, the nullable payload and multiFieldItems
     * included. Example: amount = "250" and isSupportMultiField = true appear as amount=250 and
     * isSupportMultiField=true in the query.
     */
    operator fun invoke(
        cashBackRate: String = "",
        cashBackLimit: String = "",
        payload: ProvidersPayload? = null,
        account: String = "",
        isSupportMultiField: Boolean = false,
        multiFieldItems: ArrayList<MultiFieldItem>? = null,
        paymentFrequents: ArrayList<String> = arrayListOf(),
        amount: String = "",
        invoiceAmount: String = "",
        selectedPrefix: String = "",
        isSupportMultiPrefix: Boolean = false
    ): Direction = Direction("$baseRoute?cashBackRate=${DestinationsStringNavType.serializeValue(cashBackRate)}&cashBackLimit=${DestinationsStringNavType.serializeValue(cashBackLimit)}&payload=${payloadNavType.serializeValue(payload)}&account=${DestinationsStringNavType.serializeValue(account)}&isSupportMultiField=${DestinationsBooleanNavType.serializeValue(isSupportMultiField)}&multiFieldItems=${multiFieldItemsNavType.serializeValue(multiFieldItems)}&paymentFrequents=${paymentFrequentsNavType.serializeValue(paymentFrequents)}&amount=${DestinationsStringNavType.serializeValue(amount)}&invoiceAmount=${DestinationsStringNavType.serializeValue(invoiceAmount)}&selectedPrefix=${DestinationsStringNavType.serializeValue(selectedPrefix)}&isSupportMultiPrefix=${DestinationsBooleanNavType.serializeValue(isSupportMultiPrefix)}")

    /**
     * Uses the same fallbacks as the arguments list: strings become "", booleans false and
     * paymentFrequents an empty list, while payload and multiFieldItems stay null when absent.
     */
    override fun argsFrom(bundle: Bundle?): PaymentAmountArgs = PaymentAmountArgs(
            cashBackRate = DestinationsStringNavType.safeGet(bundle, "cashBackRate") ?: "",
            cashBackLimit = DestinationsStringNavType.safeGet(bundle, "cashBackLimit") ?: "",
            payload = payloadNavType.safeGet(bundle, "payload"),
            account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
            isSupportMultiField = DestinationsBooleanNavType.safeGet(bundle, "isSupportMultiField") ?: false,
            multiFieldItems = multiFieldItemsNavType.safeGet(bundle, "multiFieldItems"),
            paymentFrequents = paymentFrequentsNavType.safeGet(bundle, "paymentFrequents") ?: arrayListOf(),
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            invoiceAmount = DestinationsStringNavType.safeGet(bundle, "invoiceAmount") ?: "",
            selectedPrefix = DestinationsStringNavType.safeGet(bundle, "selectedPrefix") ?: "",
            isSupportMultiPrefix = DestinationsBooleanNavType.safeGet(bundle, "isSupportMultiPrefix") ?: false
        )

    /**
     * Mirror of the Bundle version over a SavedStateHandle; keys and fallbacks must stay in step
     * with it.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PaymentAmountArgs = PaymentAmountArgs(
            cashBackRate = DestinationsStringNavType.get(savedStateHandle, "cashBackRate") ?: "",
            cashBackLimit = DestinationsStringNavType.get(savedStateHandle, "cashBackLimit") ?: "",
            payload = payloadNavType.get(savedStateHandle, "payload"),
            account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
            isSupportMultiField = DestinationsBooleanNavType.get(savedStateHandle, "isSupportMultiField") ?: false,
            multiFieldItems = multiFieldItemsNavType.get(savedStateHandle, "multiFieldItems"),
            paymentFrequents = paymentFrequentsNavType.get(savedStateHandle, "paymentFrequents") ?: arrayListOf(),
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            invoiceAmount = DestinationsStringNavType.get(savedStateHandle, "invoiceAmount") ?: "",
            selectedPrefix = DestinationsStringNavType.get(savedStateHandle, "selectedPrefix") ?: "",
            isSupportMultiPrefix = DestinationsBooleanNavType.get(savedStateHandle, "isSupportMultiPrefix") ?: false
        )

    @Composable
    override fun DestinationScope<PaymentAmountArgs>.Content() {
        // Each resultRecipient names a destination and the type of result it returns:
        // SelectCardResultNavigatorData from the payment method sheet, Boolean from the confirm
        // sheet and from the MyId dialog, and InstallmentIdentificationType from
        // PaymentInstallmentIdenBottomSheetDestination, whose resultBackNavigator uses that same
        // type.
        PaymentAmountScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<PaymentMethodBottomSheetDestination, SelectCardResultNavigatorData>(),
            paymentAmountConfirmListener = resultRecipient<ConfirmBottomSheetDestination, Boolean>(),
            paymentAmountMyIdDialogHandler = resultRecipient<PaymentMyIdDialogDestination, Boolean>(),
            paymentAmountInstallmentIdenHandler = resultRecipient<PaymentInstallmentIdenBottomSheetDestination, InstallmentIdentificationType>()
        )
    }
}
