/*
 * Declares the main payment screen destination, whose three optional query arguments are held in
 * the nested NavArgs class. invoke builds the route, and the argsFrom overloads rebuild NavArgs
 * with the same defaults. Content reads the parsed navArgs, passes each field straight into
 * PaymentScreen and registers four result recipients. The recipients receive results from the
 * prefix sheet, the confirm sheet, the MyId dialog and the installment identification sheet.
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
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.uz.payment.presentation.destinations.ConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentInstallmentIdenBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMyIdDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.screens.payment.PaymentScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaymentScreenDestination : PaymentTypedDestination<PaymentScreenDestination.NavArgs> {

    /**
     * Every path falls back to these defaults: the declaration, invoke and both argsFrom
     * overloads. A screen opened without an id therefore receives -1, and one opened without
     * account or amount receives empty strings.
     */
    data class NavArgs(
        val id: Int = -1,
        val account: String = "",
        val amount: String = ""
    )

    override val baseRoute = "payment_screen"

    override val route = "$baseRoute?id={id}&account={account}&amount={amount}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") {
                type = DestinationsIntNavType
                nullable = false
                defaultValue = -1
            },
            navArgument("account") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    /**
     * Passes the three fields by position to the operator overload. account and amount are both
     * Strings, so swapping them would still compile.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(id, account, amount) }

    /**
     * For example, invoke(id = 12) gives payment_screen?id=12&account=…&amount=…, with both
     * strings serialized from their empty defaults.
     */
    operator fun invoke(
        id: Int = -1,
        account: String = "",
        amount: String = ""
    ): Direction = Direction("$baseRoute?id=${DestinationsIntNavType.serializeValue(id)}&account=${DestinationsStringNavType.serializeValue(account)}&amount=${DestinationsStringNavType.serializeValue(amount)}")

    /**
     * A key that reads as null takes its default instead of throwing.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            id = DestinationsIntNavType.safeGet(bundle, "id") ?: -1,
            account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: ""
        )

    /**
     * The SavedStateHandle form of the Bundle overload, with the same keys and defaults.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            id = DestinationsIntNavType.get(savedStateHandle, "id") ?: -1,
            account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: ""
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Each recipient is typed by the destination that sends the result and by the result type.
        // The prefix sheet sends a String, the confirm sheet and the MyId dialog each send a
        // Boolean, and the installment sheet sends an InstallmentIdentificationType.
        PaymentScreen(
            id = navArgs.id,
            account = navArgs.account,
            amount = navArgs.amount,
            navigator = destinationsNavigator,
            prefixResultHandler = resultRecipient<PrefixBottomSheetDestination, String>(),
            paymentConfirmListener = resultRecipient<ConfirmBottomSheetDestination, Boolean>(),
            paymentMyIdDialogHandler = resultRecipient<PaymentMyIdDialogDestination, Boolean>(),
            paymentInstallmentIdenHandler = resultRecipient<PaymentInstallmentIdenBottomSheetDestination, InstallmentIdentificationType>()
        )
    }
}
