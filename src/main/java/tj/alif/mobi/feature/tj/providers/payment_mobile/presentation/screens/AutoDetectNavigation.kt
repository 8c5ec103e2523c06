/*
 * Runs a two-step flow on its own nested navigation host. The number screen hands over a phone and
 * provider payload by saving them on its back stack entry, then opens the payment screen, which
 * reads them back and sends its own intents to the caller's navigate.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent.PaymentMobileNavIntent
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.autoDetect.AutoDetectNumberScreen
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.paymentMobile.PaymentMobileScreen

@Composable
fun AutoDetectNavigation(
    title: String,
    navigate: (intent: PaymentMobileNavIntent) -> Unit
) {
    // The remembered controller lasts across recompositions and serves only this nested host.
    val navHostController = rememberNavController()
    NavHost(
        navController = navHostController,
        startDestination = "autoDetectNumberScreen"
    ) {
        composable("autoDetectNumberScreen") {
            // Both values are saved before navigate() because afterwards the current entry is the
            // payment screen.
            AutoDetectNumberScreen(
                title = title,
                navigate = { phone, providersPayload ->
                    navHostController.currentBackStackEntry
                        ?.savedStateHandle?.set("provider", providersPayload)
                    navHostController.currentBackStackEntry
                        ?.savedStateHandle?.set("phone", phone)
                    navHostController.navigate("paymentMobileScreen")
                },
            )
        }
        composable("paymentMobileScreen") {
            // The previous entry is the number screen here, so the keys match those saved above.
            val data = navHostController.previousBackStackEntry
                ?.savedStateHandle?.get<ProvidersPayload>("provider")
            // Without a provider payload this destination draws nothing.
            data?.let { providersPayload ->
                val phone = navHostController.previousBackStackEntry
                    ?.savedStateHandle?.get<String>("phone")
                // A missing phone is passed on as an empty string.
                PaymentMobileScreen(
                    provider = providersPayload,
                    phone = phone ?: "",
                    navigate = { navigate(it) }
                )
            }
        }
    }
}
