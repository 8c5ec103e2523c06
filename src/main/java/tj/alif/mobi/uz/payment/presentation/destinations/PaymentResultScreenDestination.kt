/*
 * Declares the payment result screen destination, with fourteen optional query arguments. The
 * provider payload and the result type travel as JSON through JsonArgsNavType, and the rest use
 * the library's string, int, long and boolean types. invoke writes every value into the route, and
 * the argsFrom overloads read them back into SuccessPageArgs with the same defaults as arguments.
 * After reading, provider is the only field that can still be null; every other field falls back
 * to a fixed value. Content wires the screen to receive a String result from
 * AddFavoritePaymentDialogDestination.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.presentation.destinations.AddFavoritePaymentDialogDestination
import tj.alif.mobi.uz.payment.presentation.screens.successpage.PaymentResultScreen
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaymentResultScreenDestination : PaymentTypedDestination<SuccessPageArgs> {

    /**
     * ProvidersPayload is not generic, so a Class object is enough here. The list arguments in the
     * other destinations need a TypeToken instead.
     */
    private val providerNavType = JsonArgsNavType<ProvidersPayload>(ProvidersPayload::class.java)

    /**
     * The result type is carried as JSON in the same way as the provider payload.
     */
    private val typeNavType = JsonArgsNavType<PaymentResultType>(PaymentResultType::class.java)

    override val baseRoute = "payment_result_screen"

    override val route = "$baseRoute?amount={amount}&amountToDisplay={amountToDisplay}&description={description}&date={date}&provider={provider}&type={type}&account={account}&monthID={monthID}&currentDay={currentDay}&time={time}&addToFav={addToFav}&selectedPrefix={selectedPrefix}&transactionId={transactionId}&isRandomCashBackEnable={isRandomCashBackEnable}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("amount") {
                // amount is a String here, while PaymentOtpScreenDestination carries it as an Int.
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amountToDisplay") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("description") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("date") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("provider") {
                type = providerNavType
                nullable = true
                // The only argument whose default is null. Both argsFrom overloads pass a missing
                // provider through as null instead of replacing it.
                defaultValue = null
            },
            navArgument("type") {
                type = typeNavType
                nullable = true
                // Declared nullable but defaulted to PaymentResultType.EMPTY. Both argsFrom
                // overloads also map null to EMPTY, so SuccessPageArgs never holds a null type.
                defaultValue = PaymentResultType.EMPTY
            },
            navArgument("account") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("monthID") {
                type = DestinationsIntNavType
                nullable = false
                // monthID holds a string resource id. When the value is absent it falls back to
                // R.string.september, and that fallback is repeated in invoke and in both argsFrom
                // overloads.
                defaultValue = R.string.september
            },
            navArgument("currentDay") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("time") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("addToFav") {
                type = DestinationsBooleanNavType
                nullable = false
                defaultValue = false
            },
            navArgument("selectedPrefix") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("transactionId") {
                type = DestinationsLongNavType
                nullable = false
                // transactionId uses the Long nav type, unlike the Int ids elsewhere, and reads as
                // 0L when absent.
                defaultValue = 0L
            },
            navArgument("isRandomCashBackEnable") {
                type = DestinationsBooleanNavType
                nullable = false
                defaultValue = false
            }
        )

    /**
     * Passes every field to the operator by position. Most parameters are Strings, so the order
     * here must track the operator's parameter order exactly.
     */
    override fun invoke(navArgs: SuccessPageArgs): Direction = with(navArgs) { invoke(amount, amountToDisplay, description, date, provider, type, account, monthID, currentDay, time, addToFav, selectedPrefix, transactionId, isRandomCashBackEnable) }

    /**
     * Serializes all fourteen values, defaults included. For example, invoke(amount = "1500",
     * transactionId = 99L) gives a route with amount=1500 and transactionId=99. Every other
     * parameter keeps its default, with monthID holding the R.string.september id and type
     * serialized from PaymentResultType.EMPTY.
     */
    operator fun invoke(
        amount: String = "",
        amountToDisplay: String = "",
        description: String = "",
        date: String = "",
        provider: ProvidersPayload? = null,
        type: PaymentResultType = PaymentResultType.EMPTY,
        account: String = "",
        monthID: Int = R.string.september,
        currentDay: String = "",
        time: String = "",
        addToFav: Boolean = false,
        selectedPrefix: String = "",
        transactionId: Long = 0L,
        isRandomCashBackEnable: Boolean = false
    ): Direction = Direction("$baseRoute?amount=${DestinationsStringNavType.serializeValue(amount)}&amountToDisplay=${DestinationsStringNavType.serializeValue(amountToDisplay)}&description=${DestinationsStringNavType.serializeValue(description)}&date=${DestinationsStringNavType.serializeValue(date)}&provider=${providerNavType.serializeValue(provider)}&type=${typeNavType.serializeValue(type)}&account=${DestinationsStringNavType.serializeValue(account)}&monthID=${DestinationsIntNavType.serializeValue(monthID)}&currentDay=${DestinationsStringNavType.serializeValue(currentDay)}&time=${DestinationsStringNavType.serializeValue(time)}&addToFav=${DestinationsBooleanNavType.serializeValue(addToFav)}&selectedPrefix=${DestinationsStringNavType.serializeValue(selectedPrefix)}&transactionId=${DestinationsLongNavType.serializeValue(transactionId)}&isRandomCashBackEnable=${DestinationsBooleanNavType.serializeValue(isRandomCashBackEnable)}")

    /**
     * Nothing here throws. provider may come back null, and every other field gets the same
     * default as in arguments.
     */
    override fun argsFrom(bundle: Bundle?): SuccessPageArgs = SuccessPageArgs(
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            amountToDisplay = DestinationsStringNavType.safeGet(bundle, "amountToDisplay") ?: "",
            description = DestinationsStringNavType.safeGet(bundle, "description") ?: "",
            date = DestinationsStringNavType.safeGet(bundle, "date") ?: "",
            provider = providerNavType.safeGet(bundle, "provider"),
            type = typeNavType.safeGet(bundle, "type") ?: PaymentResultType.EMPTY,
            account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
            monthID = DestinationsIntNavType.safeGet(bundle, "monthID") ?: R.string.september,
            currentDay = DestinationsStringNavType.safeGet(bundle, "currentDay") ?: "",
            time = DestinationsStringNavType.safeGet(bundle, "time") ?: "",
            addToFav = DestinationsBooleanNavType.safeGet(bundle, "addToFav") ?: false,
            selectedPrefix = DestinationsStringNavType.safeGet(bundle, "selectedPrefix") ?: "",
            transactionId = DestinationsLongNavType.safeGet(bundle, "transactionId") ?: 0L,
            isRandomCashBackEnable = DestinationsBooleanNavType.safeGet(bundle, "isRandomCashBackEnable") ?: false
        )

    /**
     * The SavedStateHandle form of the Bundle overload, with the same keys, the same defaults and
     * the same nullable provider.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SuccessPageArgs = SuccessPageArgs(
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            amountToDisplay = DestinationsStringNavType.get(savedStateHandle, "amountToDisplay") ?: "",
            description = DestinationsStringNavType.get(savedStateHandle, "description") ?: "",
            date = DestinationsStringNavType.get(savedStateHandle, "date") ?: "",
            provider = providerNavType.get(savedStateHandle, "provider"),
            type = typeNavType.get(savedStateHandle, "type") ?: PaymentResultType.EMPTY,
            account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
            monthID = DestinationsIntNavType.get(savedStateHandle, "monthID") ?: R.string.september,
            currentDay = DestinationsStringNavType.get(savedStateHandle, "currentDay") ?: "",
            time = DestinationsStringNavType.get(savedStateHandle, "time") ?: "",
            addToFav = DestinationsBooleanNavType.get(savedStateHandle, "addToFav") ?: false,
            selectedPrefix = DestinationsStringNavType.get(savedStateHandle, "selectedPrefix") ?: "",
            transactionId = DestinationsLongNavType.get(savedStateHandle, "transactionId") ?: 0L,
            isRandomCashBackEnable = DestinationsBooleanNavType.get(savedStateHandle, "isRandomCashBackEnable") ?: false
        )

    @Composable
    override fun DestinationScope<SuccessPageArgs>.Content() {
        // createFavoriteResultHandler receives the String that AddFavoritePaymentDialogDestination
        // sends back when that dialog returns a result to this screen.
        PaymentResultScreen(
            navigator = destinationsNavigator,
            createFavoriteResultHandler = resultRecipient<AddFavoritePaymentDialogDestination, String>()
        )
    }
}
