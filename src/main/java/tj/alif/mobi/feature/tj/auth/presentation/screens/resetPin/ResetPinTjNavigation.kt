package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import tj.alif.mobi.core.model.auth.ResetPinPayload
import tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.main.ResetPinScreen
import tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetByPassport.ResetPinByPassportScreen
import tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetPinOptions.ResetPinOptionScreen
import tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetPinOptions.otp.OtpScreenContainer

/**
 * The reset-PIN flow inside the fragment: the reset screen checks which ways the phone can be
 * identified, the options screen picks one (SMS, email or passport), then the code or passport
 * screen confirms it. Whatever leaves the flow goes to navigate as a plain event: "success",
 * "backPress", "signOut", "chat" or "help".
 */
@Composable
fun ResetPinTjNavigation(
    phone: String,
    navigate: (String) -> Unit
) {
    val navController = rememberNavController()
    // The options the check returned; every later screen reads the phone and email from them.
    var options by rememberSaveable { mutableStateOf<ResetPinPayload?>(null) }

    NavHost(
        navController = navController,
        startDestination = "resetPin"
    ) {
        composable("resetPin") {
            ResetPinScreen(phone = phone) { route, payload ->
                if (route == "reset" && payload != null) {
                    options = payload
                    navController.navigate("resetPinOptions")
                } else navigate(route)
            }
        }
        composable("resetPinOptions") {
            options?.let { payload ->
                ResetPinOptionScreen(
                    localNavController = navController,
                    payload = payload
                ) { route ->
                    when (route) {
                        "sms", "email" -> navController.navigate("otp/$route")
                        "passport" -> navController.navigate("passport")
                        else -> navigate(route)
                    }
                }
            }
        }
        composable("otp/{type}") { entry ->
            options?.let { payload ->
                OtpScreenContainer(
                    navController = navController,
                    phone = payload.phone,
                    email = payload.email,
                    type = entry.arguments?.getString("type") ?: "sms",
                    navigate = { navigate("success") }
                )
            }
        }
        composable("passport") {
            options?.let { payload ->
                ResetPinByPassportScreen(
                    localNavController = navController,
                    phone = payload.phone,
                    navigate = navigate
                )
            }
        }
    }
}
