package tj.alif.mobi.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.feature.tj.identification.presentation.navigation.InstallmentNavigationState
import tj.alif.mobi.feature.tj.identification.presentation.navigation.UploadDocsNavigationGraph
import tj.alif.mobi.feature.tj.identification.presentation.screens.main.IdentificationMainScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.offlineidentification.OfflineIdentificationScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.onlineIdentification.OnlineIdentificationScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.OnlineIdentificationSuccessScreen
import tj.alif.mobi.welcome.WelcomeScreen

/**
 * The Compose flow hosted by ComposeWelcomeFragment (started at the welcome route) and
 * ComposeIdentificationFragment (started at the identification route). Routes are SectionName
 * names; leaving the flow (to home, chat or the map) goes out through callback.
 */
@Composable
fun Navigation(
    startDestination: String = SectionName.identification.name,
    callback: (InstallmentNavigationState) -> Unit,
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = startDestination) {
        composable(SectionName.welcome.name) {
            // The onboarding's finish leaves the welcome flow, as the host's NavigateToHome.
            WelcomeScreen(viewModel = hiltViewModel()) {
                callback(InstallmentNavigationState.NavigateToHome)
            }
        }
        composable(SectionName.identification.name) {
            IdentificationMainScreen(hiltViewModel(), navController, callback)
        }
        composable(SectionName.onlineIdentification.name) {
            OnlineIdentificationScreen(hiltViewModel(), navController, callback)
        }
        composable(SectionName.offlineIdentification.name) {
            OfflineIdentificationScreen(navController, callback)
        }
        composable(SectionName.onlineIdentificationSuccess.name) {
            OnlineIdentificationSuccessScreen {
                callback(InstallmentNavigationState.NavigateToHome)
            }
        }
        // The online way's "send documents": the document type, samples, photos and success screen.
        composable(SectionName.sendIdentificationDocs.name + "?continueProcess={continueProcess}&purposeOfDocument={purposeOfDocument}") {
            UploadDocsNavigationGraph(isFromCredit = false) {
                callback(InstallmentNavigationState.NavigateToHome)
            }
        }
        composable(
            SectionName.transferToCardProfile.name,
            content = `ComposableSingletons$NavigationKt`.lambda_1
        )
    }
}
