package tj.alif.mobi.feature.tj.identification.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.feature.tj.identification.presentation.navigation.UploadDocsNavigation.*
import tj.alif.mobi.feature.tj.identification.presentation.screens.docType.DocTypeScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.passportSample.PassportSamplesScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendDocsSampleScreen.IdentificationDocsSampleViewModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.OnlineIdentificationSuccessScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.upload.PassportUploadScreen

/**
 * The document upload flow of online identification: the document type, the passport samples,
 * the photo upload and, once the documents are sent, the success screen, whose button leaves
 * through navigateToHome. The routes are the UploadDocsNavigation names; query arguments travel
 * as strings.
 */
@Composable
fun UploadDocsNavigationGraph(
    isFromCredit: Boolean,
    navigateToHome: () -> Unit,
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = docType.name) {
        composable(docType.name) {
            // A successful send goes on to the success screen.
            DocTypeScreen(
                localNavController = navController,
                actionRoute = SectionName.onlineIdentificationSuccess.name,
                isFromCredit = isFromCredit
            )
        }
        composable(
            route = "${docsSample.name}?isOldPassport={isOldPassport}",
            arguments = listOf(navArgument("isOldPassport") {
                type = NavType.StringType
                nullable = true
            })
        ) { entry ->
            PassportSamplesScreen(
                viewModel = hiltViewModel<IdentificationDocsSampleViewModel>(),
                localNavController = navController,
                isOldPassport = entry.arguments?.getString("isOldPassport").toBoolean()
            )
        }
        composable(
            route = "${uploadDocs.name}?isOldPassport={isOldPassport}&actionRoute={actionRoute}&isFromCredit={isFromCredit}",
            arguments = listOf(
                navArgument("isOldPassport") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("actionRoute") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("isFromCredit") {
                    type = NavType.StringType
                    nullable = true
                },
            )
        ) { entry ->
            val viewModel = hiltViewModel<SendIdentificationDocsViewModel>()
            // The view model reads both flags when the upload starts.
            viewModel.isOldPassport = entry.arguments?.getString("isOldPassport").toBoolean()
            viewModel.isFromCredit = entry.arguments?.getString("isFromCredit").toBoolean()
            PassportUploadScreen(
                localNavController = navController,
                viewModel = viewModel,
                actionRoute = entry.arguments?.getString("actionRoute").orEmpty()
            )
        }
        composable(SectionName.onlineIdentificationSuccess.name) {
            OnlineIdentificationSuccessScreen(navigate = navigateToHome)
        }
    }
}
