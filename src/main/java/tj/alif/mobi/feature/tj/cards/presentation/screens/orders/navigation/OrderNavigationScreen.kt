/*
 * Hosts the card order screens in one NavHost whose routes are OrderNavigation names, each with at
 * most one optional query argument. One order view model is created outside the graph and passed
 * to the screens that need it, while each identification-documents destination gets its own view
 * model. Only the order models and the payment info are decoded here. The orderID is copied into
 * the next route, and isFromCredit is set on the documents view model.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.OrderModels
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation.OrderNavigation.*
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens.CardOrderOnboardingScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens.CardOrderPayment
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens.CardOrderStatusDetailsScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens.OTPScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens.OrderInfoScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens.OrderPaymentSuccessScreenNew
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.OrderStatusViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.upload.PassportUploadScreen

/**
 * The card order flow: onboarding (the cards on offer), the order form, the OTP, payment, the
 * success page, the identification documents and an order's status. One order view model serves the
 * whole flow; the screens hand each other the order, the payment info and the receipt lines as JSON
 * in the routes' query arguments (Moshi, as the screens write them).
 */
@Composable
internal fun OrderNavigationScreen(
    startDestination: String,
    orderInfo: VisaOrder?,
    navigateDispatcher: (CardOrderIntent) -> Unit
) {
    val navController = rememberNavController()
    // Obtained outside NavHost, so it is scoped to the caller's owner and the same instance is
    // shared by every destination below.
    val viewModel = hiltViewModel<CardOrderViewModel>()
    // addLast places the reflection-based Kotlin factory after any other adapters, as the fallback
    // for the Kotlin model classes.
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    // A nullable string argument defaults to null, so a route can be opened without its query
    // part.
    fun optional(name: String) = navArgument(name) { type = NavType.StringType; nullable = true }

    // startDestination must name one of the route patterns below, such as ONBOARDING_SCREEN.name.
    NavHost(navController = navController, startDestination = startDestination) {
        composable(ONBOARDING_SCREEN.name) {
            CardOrderOnboardingScreen(viewModel, navController, navigateDispatcher)
        }
        // Parsing is lenient. Without the argument, orderModels is null and reaches the screen as
        // null.
        composable("${visaOrder.name}?orderModels={orderModels}", arguments = listOf(optional("orderModels"))) { entry ->
            val orderModels = entry.arguments?.getString("orderModels")
                ?.let { moshi.adapter(OrderModels::class.java).lenient().fromJson(it) }
            OrderInfoScreen(navController, viewModel, orderModels)
        }
        // An absent orderID is written into the next route as the text null.
        composable("${orderOTP.name}?orderID={orderID}", arguments = listOf(optional("orderID"))) { entry ->
            // After the code an unverified client sends the identification documents for the order.
            OTPScreen(navController, viewModel, "${virtualSendIdentificationDocs.name}?orderID=${entry.arguments?.getString("orderID")}")
        }
        composable("${visaOrderPayment.name}?paymentInfo={paymentInfo}", arguments = listOf(optional("paymentInfo"))) { entry ->
            // The argument is "<payment info JSON>/cardType=<card>".
            val value = entry.arguments?.getString("paymentInfo").orEmpty()
            // For "<json>/cardType=gold", the part before the marker is decoded and "gold" becomes
            // the card type. With no marker, the whole value is treated as JSON. An empty value
            // gives null info.
            val info = value.substringBefore("/cardType=").takeIf { it.isNotEmpty() }
                ?.let { moshi.adapter(PaymentInfo::class.java).lenient().fromJson(it) }
            // The empty default makes a value without the marker yield an empty card type.
            CardOrderPayment(navController, value.substringAfter("/cardType=", ""), viewModel, info)
        }
        composable("${orderPaymentSuccess.name}?history={history}", arguments = listOf(optional("history"))) {
            // Leaving the success page goes through the outer navigator with NavigateToHome, not
            // through navController.
            OrderPaymentSuccessScreenNew(
                navigateHomeFragment = { navigateDispatcher(CardOrderIntent.NavigateToHome) },
                darkMode = viewModel.darkMode()
            )
        }
        composable("${sendIdentificationDocs.name}?paymentInfo={paymentInfo}", arguments = listOf(optional("paymentInfo"))) {
            // Called inside a destination, hiltViewModel is scoped to that back-stack entry, so
            // each entry has its own documents view model.
            PassportUploadScreen(navController, hiltViewModel<SendIdentificationDocsViewModel>())
        }
        composable("${reSendIdentificationDocs.name}?isFromCredit={isFromCredit}", arguments = listOf(optional("isFromCredit"))) { entry ->
            val docsViewModel = hiltViewModel<SendIdentificationDocsViewModel>()
            // toBoolean gives true only for "true" in any letter case; a missing argument or any
            // other text gives false.
            docsViewModel.isFromCredit = entry.arguments?.getString("isFromCredit").toBoolean()
            PassportUploadScreen(navController, docsViewModel)
        }
        composable("${virtualSendIdentificationDocs.name}?orderID={orderID}", arguments = listOf(optional("orderID"))) {
            PassportUploadScreen(navController, hiltViewModel<SendIdentificationDocsViewModel>())
        }
        composable(visaStatusDetails.name) {
            // orderInfo comes from the caller, not from a route argument.
            CardOrderStatusDetailsScreen(navController, hiltViewModel<OrderStatusViewModel>(), orderInfo, navigateDispatcher)
        }
    }
}
