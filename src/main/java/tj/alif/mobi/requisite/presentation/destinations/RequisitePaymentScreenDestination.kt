/*
 * Declares the route of the requisite payment screen: seven text fields and an integer amount, all
 * as query parameters with defaults. invoke writes a RequisitePaymentArg, or the same values given
 * one by one, into a Direction. argsFrom reads them back from a Bundle or SavedStateHandle into a
 * RequisitePaymentArg, falling back to the declared defaults when a key is missing. Content hands
 * the whole argument object to RequisitePaymentScreen, together with two result recipients through
 * which the card-list sheet and the confirmation sheet report back. Names in route, arguments,
 * invoke and argsFrom must stay identical.
 */
package tj.alif.mobi.requisite.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.requisite.presentation.arguments.RequisitePaymentArg
import tj.alif.mobi.requisite.presentation.arguments.SelectCardRequisiteData
import tj.alif.mobi.requisite.presentation.destinations.CardListRequisiteBottomSheetDestination
import tj.alif.mobi.requisite.presentation.destinations.ConfirmRequisiteBottomSheetDestination
import tj.alif.mobi.requisite.presentation.screens.RequisitePaymentScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RequisitePaymentScreenDestination : RequisiteTypedDestination<RequisitePaymentArg> {

    override val baseRoute = "requisite_payment_screen"

    /**
     * Query placeholders keep every argument optional. Each name must appear both here and in
     * invoke's route string.
     */
    override val route = "$baseRoute?mfo={mfo}&account={account}&receiverName={receiverName}&recipientID={recipientID}&paymentDescription={paymentDescription}&senderName={senderName}&title={title}&amount={amount}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("mfo") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("account") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("receiverName") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("recipientID") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("paymentDescription") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("senderName") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                // amount is the only non-text argument: an Int defaulting to 0, unlike the string
                // amount on the OTP and result screens.
                type = DestinationsIntNavType
                nullable = false
                defaultValue = 0
            }
        )

    /**
     * Unpacks the argument object positionally into the operator invoke below, so this order has
     * to follow that parameter list. Swapping two string fields would still compile but send
     * values to the wrong keys.
     */
    override fun invoke(navArgs: RequisitePaymentArg): Direction = with(navArgs) { invoke(mfo, account, receiverName, recipientID, paymentDescription, senderName, title, amount) }

    /**
     * Worked example: invoke(mfo = "X", amount = 150) produces a route that begins
     * requisite_payment_screen?mfo=X and ends &amount=150, with every other field at its default.
     */
    operator fun invoke(
        mfo: String = "",
        account: String = "",
        receiverName: String = "",
        recipientID: String = "",
        paymentDescription: String = "",
        senderName: String = "",
        title: String = "",
        amount: Int = 0
    ): Direction = Direction("$baseRoute?mfo=${DestinationsStringNavType.serializeValue(mfo)}&account=${DestinationsStringNavType.serializeValue(account)}&receiverName=${DestinationsStringNavType.serializeValue(receiverName)}&recipientID=${DestinationsStringNavType.serializeValue(recipientID)}&paymentDescription=${DestinationsStringNavType.serializeValue(paymentDescription)}&senderName=${DestinationsStringNavType.serializeValue(senderName)}&title=${DestinationsStringNavType.serializeValue(title)}&amount=${DestinationsIntNavType.serializeValue(amount)}")

    override fun argsFrom(bundle: Bundle?): RequisitePaymentArg = RequisitePaymentArg(
            mfo = DestinationsStringNavType.safeGet(bundle, "mfo") ?: "",
            account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
            receiverName = DestinationsStringNavType.safeGet(bundle, "receiverName") ?: "",
            recipientID = DestinationsStringNavType.safeGet(bundle, "recipientID") ?: "",
            paymentDescription = DestinationsStringNavType.safeGet(bundle, "paymentDescription") ?: "",
            senderName = DestinationsStringNavType.safeGet(bundle, "senderName") ?: "",
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: "",
            amount = DestinationsIntNavType.safeGet(bundle, "amount") ?: 0
        )

    /**
     * Uses the same keys and fallbacks as the Bundle overload, so both paths produce equal
     * RequisitePaymentArg values for one route.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RequisitePaymentArg = RequisitePaymentArg(
            mfo = DestinationsStringNavType.get(savedStateHandle, "mfo") ?: "",
            account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
            receiverName = DestinationsStringNavType.get(savedStateHandle, "receiverName") ?: "",
            recipientID = DestinationsStringNavType.get(savedStateHandle, "recipientID") ?: "",
            paymentDescription = DestinationsStringNavType.get(savedStateHandle, "paymentDescription") ?: "",
            senderName = DestinationsStringNavType.get(savedStateHandle, "senderName") ?: "",
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: "",
            amount = DestinationsIntNavType.get(savedStateHandle, "amount") ?: 0
        )

    @Composable
    override fun DestinationScope<RequisitePaymentArg>.Content() {
        // resultCard delivers a SelectCardRequisiteData from
        // CardListRequisiteBottomSheetDestination, and resultConfirm delivers a String from
        // ConfirmRequisiteBottomSheetDestination. The type parameters must match what those sheets
        // send back.
        RequisitePaymentScreen(
            args = navArgs,
            navController = destinationsNavigator,
            resultCard = resultRecipient<CardListRequisiteBottomSheetDestination, SelectCardRequisiteData>(),
            resultConfirm = resultRecipient<ConfirmRequisiteBottomSheetDestination, String>()
        )
    }
}
