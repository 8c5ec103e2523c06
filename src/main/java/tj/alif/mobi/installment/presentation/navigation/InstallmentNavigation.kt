/*
 * Builds the installment section's navigation graph as one Compose NavHost, mapping route strings
 * to screens. A single remembered NavController is handed to every destination, so screens move
 * between each other by navigating to these routes on one shared back stack. The main screen is
 * the start destination and is the only one given the caller's view model and bundle. Several
 * routes carry string path arguments. The two MyId and passport identification screens depend on a
 * "requirements" list that the screen below them must store in its saved state before navigating.
 */
package tj.alif.mobi.installment.presentation.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.installment.presentation.screens.identification.IdentificationWithMyIdCardScreen
import tj.alif.mobi.installment.presentation.screens.identification.IdentificationWithPassportScreen
import tj.alif.mobi.installment.presentation.screens.main.MainScreenRoute
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel

/**
 * The main view model comes from the caller rather than from hiltViewModel here. The caller
 * therefore decides its scope, and the main screen shares that instance with whatever created it.
 * onInstallmentSelected is reached only from the credit detail destination.
 */
@Composable
fun InstallmentNavigation(
    onInstallmentSelected: (Installment) -> Unit,
    bundle: Bundle? = null,
    viewModel: InstallmentMainViewModel,
) {
    // rememberNavController keeps the same controller across recompositions. Every destination
    // receives this instance, so navigate and popBackStack calls from any screen act on the same
    // back stack.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = InstallmentScreens.MainScreen.route
    ) {
        // The start destination is the first screen shown. It also gets the optional bundle,
        // passed positionally as the third argument to Content.
        composable(route = InstallmentScreens.MainScreen.route) {
            MainScreenRoute.Content(
                viewModel = viewModel,
                navController = navController,
                bundle
            )
        }

        // The pattern requires a value after a slash, as in route + "/" + value. Navigating to the
        // bare route does not match this destination.
        composable(
            route = InstallmentScreens.SelectDocumentType.route + "/{identificationType}",
            arguments = listOf(
                navArgument("identificationType") {
                    type = NavType.StringType
                }
            ),
        ) {
            SelectDocumentTypeScreen(
                navController = navController,
            )
        }

        composable(
            route = InstallmentScreens.CustomPassportID.route,
        ) {
            CustomPassportIDScreen(
                navController = navController,
            )
        }

        composable(
            route = InstallmentScreens.IdenMyIdPassportScreen.route,
        ) {
            IdenMyIdPassportScreen(
                navController = navController,
            )
        }

        composable(
            route = InstallmentScreens.QUESTION.route,
        ) {
            QuestionsScreen(
                navController = navController,
            )
        }

        composable(
            route = InstallmentScreens.CONTACTS.route
        ) {
            ContactsScreen(
                navController = navController,
            )
        }

        composable(
            route = InstallmentScreens.Cards.route
        ) {
            CardsScreenRoute(
                navController = navController
            )
        }

        composable(
            route = InstallmentScreens.ADD_CONTACT.route
        ) {
            AddContactsScreen(
                navController = navController
            )
        }

        composable(
            route = InstallmentScreens.IdenMyIdCardScreen.route
        ) {
            // previousBackStackEntry is the screen that navigated here, and it must have put the
            // list under "requirements" in its savedStateHandle first. If there is no previous
            // entry or no such key, command is null, let skips the call, and the destination
            // renders nothing. hiltViewModel here is scoped to this destination's back stack
            // entry.
            val command =
                navController.previousBackStackEntry?.savedStateHandle?.get<List<InstallmentRequirementsData>>("requirements")
            command?.let {
                IdentificationWithMyIdCardScreen(
                    navController = navController,
                    identificationViewModel = hiltViewModel<InstallmentIdentificationViewModel>(),
                    requirements = it
                )
            }
        }

        composable(
            route = InstallmentScreens.IdenWithPassportScreen.route,
        ) {
            // This uses the same "requirements" key and the same null handling as the MyId card
            // route. The previous screen must set the list before navigating here as well.
            val command =
                navController.previousBackStackEntry?.savedStateHandle?.get<List<InstallmentRequirementsData>>("requirements")
            command?.let {
                IdentificationWithPassportScreen(
                    navController = navController,
                    identificationViewModel = hiltViewModel<InstallmentIdentificationViewModel>(),
                    requirements = it,
                )
            }
        }

        composable(
            route = InstallmentScreens.IdenWithCardScreen.route
        ) {
            IdentificationWithCardScreen(navController = navController)

        }

        composable(route = InstallmentScreens.AddCardScreen.route) {
            AddCardScreen(navController = navController)
        }

        // The three segments are matched in this order, so the caller must build route + "/" +
        // phone + "/" + card + "/" + expiry. A missing segment, or a value that adds an extra
        // slash, changes the segment count and the route no longer matches.
        composable(
            route = InstallmentScreens.AddCardOtpScreen.route + "/{phoneNumber}/{cardNumber}/{expiredData}",
            arguments = listOf(
                navArgument(name = "phoneNumber") { type = NavType.StringType },
                navArgument(name = "cardNumber") { type = NavType.StringType },
                navArgument(name = "expiredData") { type = NavType.StringType },
            )
        ) {
            AddCardOtpScreen(navController = navController)
        }

        composable(route = InstallmentScreens.Questionnaire.route) {
            QuestionnaireScreenRoute(navController = navController)
        }

        composable(route = InstallmentScreens.RequiredFiles.route) {
            RequiredFilesScreen(navController = navController)
        }

        composable(route = InstallmentScreens.IdentificationSuccess.route) {
            IdentificationSuccessScreen(navController = navController)
        }

        composable(route = InstallmentScreens.MerchantMain.route) {
            MerchantMainScreenRoute(navController = navController)
        }

        composable(route = InstallmentScreens.MerchantDetail.route) {
            MerchantDetailScreenRoute(navController = navController)
        }

        composable(route = InstallmentScreens.Credits.route) {
            CreditsScreenRoute(navController = navController)
        }

        // installmentId is a string path segment appended after a slash. The trailing lambda
        // passes the Installment emitted by the detail screen to onInstallmentSelected, handing
        // control back to the caller of this graph.
        composable(
            route = InstallmentScreens.CreditDetail.route + "/{installmentId}",
            arguments = listOf(
                navArgument("installmentId") { type = NavType.StringType },
            ),
        ) {
            CreditDetailScreenRoute(navController = navController) {
                onInstallmentSelected(it)
            }
        }

        composable(route = InstallmentScreens.CreditPenalty.route) {
            CreditPenaltyScreenRoute(navController = navController)
        }
        // These two routes are the SectionName constant names rather than InstallmentScreens
        // routes. Navigating to them must therefore use the name string, for example
        // SectionName.nasiyaApplications.name.
        composable(route = SectionName.nasiyaApplications.name) {
            ApplicationsScreenRoute(navController = navController)
        }
        composable(route = SectionName.nasiyaDocumentsPreview.name) {
            DocumentsPreviewScreenRoute(navController = navController)
        }

        // The invoice QR routes declare no arguments, so nothing reaches these screens through the
        // route string.
        composable(
            route = InstallmentScreens.InvoiceListQRPayment.route
        ) {
            InvoicePayListScreenRoute(navController = navController)
        }

        composable(
            route = InstallmentScreens.InvoiceCalculatorQRPayment.route
        ) {
            InvoiceCalculatorScreenRoute(navController = navController)
        }

        composable(
            route = InstallmentScreens.InvoiceQRPaymentSuccessPage.route
        ) {
            InvoicePaymentSuccessScreenRoute(navController = navController)
        }
    }
}
