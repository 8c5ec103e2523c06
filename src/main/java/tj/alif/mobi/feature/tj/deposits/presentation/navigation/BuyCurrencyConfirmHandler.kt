/*
 * Runs when a payment is confirmed: it clears the view model's transfer response states, then
 * navigates to the operations success page, carrying the whole PaymentConfirmModel in the route as
 * JSON.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import android.net.Uri

import androidx.navigation.NavHostController

import com.google.gson.Gson

import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.BuyCurrencyViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class BuyCurrencyConfirmHandler(
    private val buyCurrencyViewModel: BuyCurrencyViewModel,
    private val navController: NavHostController,
) : (PaymentConfirmModel) -> Unit {
    override fun invoke(paymentConfirmModel: PaymentConfirmModel) {
        buyCurrencyViewModel.onEventDispatcher(BuyCurrencyIntent.ResetTransferResponseStates)
        // Uri.encode escapes characters such as slashes in the JSON, so the payload stays a single
        // route segment after the added slash.
        val paymentConfirmJson = Uri.encode(Gson().toJson(paymentConfirmModel))
        navController.navigate(
            route = DepositDestinations.OperationsSuccessPage.screen_route + "/" + paymentConfirmJson,
        )
    }
}
