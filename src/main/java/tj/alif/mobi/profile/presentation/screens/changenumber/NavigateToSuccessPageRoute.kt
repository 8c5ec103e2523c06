/*
 * Registers a navigation destination that shows a fixed success screen after the mobile number
 * change flow; tapping its button moves the user to registration. The view model is supplied
 * through Hilt, but Content never reads it. The text comes from string resources, and the status
 * is always CHANGE_MOBI_NUMBER_SUCCESS.
 */
package tj.alif.mobi.profile.presentation.screens.changenumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import tj.alif.mobi.R
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.ui.components.success.OrderSuccessScreen
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.ChangeMobiNumberViewModel

object NavigateToSuccessPageRoute : NavRoute<ChangeMobiNumberViewModel> {
    override val route = "tj/profile/changeMobiNumber/successPage"

    @Composable
    override fun viewModel(): ChangeMobiNumberViewModel = hiltViewModel()

    @Composable
    override fun Content(viewModel: ChangeMobiNumberViewModel) {
        // The NavController is looked up from the hosting View's hierarchy rather than from a
        // Compose NavHost, so navigate below takes an action resource id from the XML navigation
        // graph.
        val navController = LocalView.current.findNavController()
        val context = LocalContext.current

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The shared order success screen is reused here: accountNumber holds display text
            // from resources rather than a real number, and the model is rebuilt on each
            // recomposition.
            OrderSuccessScreen(
                paymentConfirmModel = PaymentConfirmModel(
                    accountNumber = context.getString(R.string.change_number_account_text),
                    transactionStatus = TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS,
                    desc = context.getString(R.string.change_number_desc)
                ),
                successBtnClick = {
                    navController.navigate(R.id.action_global_registration)
                }
            )
        }
    }
}
