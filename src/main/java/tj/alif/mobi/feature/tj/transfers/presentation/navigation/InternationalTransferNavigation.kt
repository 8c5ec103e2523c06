/*
 * Hosts a small NavHost whose routes share three remembered values: the chosen option, the pending
 * payment model and the by-full-name model. Every screen gets the same navigate lambda. That
 * lambda handles the intents that move between these routes and passes every other intent to
 * onIntent. Each shared value is written before the route that reads it is opened, because the
 * receiver and payment routes draw nothing while their value is null.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.transfer.UiOptionsModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver.TransferFromRuToTjByFioReceiverScreen
import tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.sender.TransferByFioSenderScreen
import tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferCard.InternationalTransferCardScreen
import tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment.InternationalTransferPaymentScreen
import tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet.TransferToWalletContactsScreen
import tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.transferFromRuToTjCategory.TransferFromRuToTjkCategoryScreen
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioModel

/**
 * The transfers from Russia to Tajikistan inside TransferFromRuToTjCategoryFragment: the category's
 * options (by card, to a wallet, by full name), then the payment screen. Intents that leave these
 * screens (back from the first one, the currency converter, the result) go to onIntent.
 */
@Composable
fun InternationalTransferNavigation(
    categoryModel: UiTransferCategoryModel,
    onIntent: (InternationalTransferNavigationIntent) -> Unit
) {
    val navController = rememberNavController()
    // These use remember, not rememberSaveable, so they last only as long as this composition
    // does.
    var option by remember { mutableStateOf<UiOptionsModel?>(null) }
    var payment by remember { mutableStateOf<InternationalTransferNavModel?>(null) }
    var byFio by remember { mutableStateOf<TransferByFioModel?>(null) }
    // This is a lambda rather than a value, so every caller reads the current option. Once an
    // option is chosen, its title replaces the category title on the card screen and in the
    // payment models built here.
    val title = { option?.title ?: categoryModel.title }
    // A receiver named in full goes to the payment with the receiver's number as the account.
    val fioPayment = { model: TransferByFioModel ->
        payment = InternationalTransferNavModel(
            account = model.number,
            phoneNumber = model.number,
            gate = "",
            receiveType = SelectedMethod.FULL_NAME.type,
            transferByFioModel = model,
            title = title()
        )
        navController.navigate(PAYMENT)
    }
    // Three intent kinds are handled here. In each branch the state is stored before navigate is
    // called, so the destination's composable finds it already set.
    val navigate: (InternationalTransferNavigationIntent) -> Unit = { intent ->
        when (intent) {
            is InternationalTransferNavigationIntent.CategoryClicked -> {
                option = intent.uiOptions
                navController.navigate(
                    when (intent.uiOptions.type) {
                        // The route depends on the option type. The card type opens the card route
                        // and the full-name type opens the receiver route. Any other type, for
                        // example one that is neither card nor FULL_NAME, falls back to the wallet
                        // route.
                        ReceivementType.CARD.value -> ReceivementType.CARD.value
                        SelectedMethod.FULL_NAME.type -> TransferByFioDestination.TransferByFioReceiver.route
                        else -> ReceivementType.ALIFMOBI.value
                    }
                )
            }

            is InternationalTransferNavigationIntent.NavigateToPayment -> {
                payment = intent.model
                navController.navigate(PAYMENT)
            }

            // A verified receiver goes on to the payment; otherwise the sender's details come first.
            is InternationalTransferNavigationIntent.NavigateFromFioScreen -> {
                // The model is stored before the branch because the sender route later builds the
                // payment from this same value through byFio.
                byFio = intent.model
                if (intent.verified) fioPayment(intent.model)
                else navController.navigate(TransferByFioDestination.TransferByFioSender.route)
            }

            else -> onIntent(intent)
        }
    }
    // CATEGORY is the start route. The route strings registered below must match exactly the ones
    // passed to navigate above.
    NavHost(navController = navController, startDestination = CATEGORY) {
        composable(CATEGORY) {
            TransferFromRuToTjkCategoryScreen(uiData = categoryModel, navigationClicked = navigate)
        }
        composable(ReceivementType.CARD.value) {
            InternationalTransferCardScreen(navController = navController, title = title(), navigate = navigate)
        }
        composable(ReceivementType.ALIFMOBI.value) {
            TransferToWalletContactsScreen(navController = navController, uiData = categoryModel, navigate = navigate)
        }
        composable(TransferByFioDestination.TransferByFioReceiver.route) {
            // Draws nothing if option is null, that is, if this route is reached without a
            // CategoryClicked having set it first.
            option?.let { TransferFromRuToTjByFioReceiverScreen(uiData = categoryModel, optionsModel = it, itemClick = navigate) }
        }
        composable(TransferByFioDestination.TransferByFioSender.route) {
            // The sender screen's callback reuses the model stored in byFio. If byFio is null,
            // nothing happens.
            TransferByFioSenderScreen(navigate = { byFio?.let(fioPayment) })
        }
        composable(PAYMENT) {
            // Same guard as the receiver route: the payment screen appears only after a payment
            // model has been stored.
            payment?.let { InternationalTransferPaymentScreen(navController = navController, model = it, navigate = navigate) }
        }
    }
}

/**
 * These two names share the host with the ReceivementType values and the by-full-name routes, so
 * they must not match any of them.
 */
private const val CATEGORY = "category"
private const val PAYMENT = "payment"
