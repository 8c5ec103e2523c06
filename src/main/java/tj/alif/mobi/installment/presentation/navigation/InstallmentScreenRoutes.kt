/*
 * Each function here is a thin adapter. It takes what a screen needs from the current entry's path
 * arguments, the previous entry's saved state or a Hilt view model, and then calls the screen.
 * entry() works only inside a NavHost destination, where the view model store owner is the back
 * stack entry. Anywhere else its cast throws ClassCastException. Route holders are created on
 * every call with the nav controller and invoked with the entry.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.InstallmentPenalty
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.installment.presentation.screens.credit.InstallmentCreditDetailsScreen
import tj.alif.mobi.installment.presentation.screens.credit.InstallmentCreditsMainScreen
import tj.alif.mobi.installment.presentation.screens.credit.InstallmentDelayScreen
import tj.alif.mobi.installment.presentation.screens.identification.IdentificationWithCardScreen
import tj.alif.mobi.installment.presentation.screens.identification.InstallmentIdentificationSuccessScreen
import tj.alif.mobi.installment.presentation.screens.identification.cards.InstallmentAddCardOtpScreen
import tj.alif.mobi.installment.presentation.screens.identification.cards.InstallmentAddCardScreen
import tj.alif.mobi.installment.presentation.screens.identification.documents.IdentificationFilesScreen
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireScreen
import tj.alif.mobi.installment.presentation.screens.merchant.MerchantDetailScreen
import tj.alif.mobi.installment.presentation.screens.merchant.MerchantHomeScreen
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCardViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCreditViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel

// The screens that InstallmentNavigation's graph names, each joined to the screen or route holder
// that draws it. A screen reads what the previous entry stored in its saved state; the entry
// itself (its path arguments) is the composition's view model store owner inside a NavHost.

@Composable
private fun entry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * Reads the list that the previous entry stored under "requirements". If there is no previous
 * entry, no saved state or no such key, the screen gets an empty list.
 */
@Composable
private fun requirements(navController: NavHostController): List<InstallmentRequirementsData> =
    navController.previousBackStackEntry?.savedStateHandle?.get<List<InstallmentRequirementsData>>("requirements").orEmpty()

/**
 * "with" makes the new SelectDocumentTypeRoute the receiver, so invoke(entry()) calls its invoke
 * operator. The outer AnimatedContentScope stays in scope while it runs.
 */
@Composable
internal fun AnimatedContentScope.SelectDocumentTypeScreen(navController: NavHostController) =
    with(SelectDocumentTypeRoute(navController)) { invoke(entry()) }

/**
 * From here through AddContactsScreen, each destination gets the nav controller and the whole
 * entry, not values taken from it.
 */
@Composable
internal fun AnimatedContentScope.CustomPassportIDScreen(navController: NavHostController) =
    CustomPassportDestination(navController, entry())

@Composable
internal fun AnimatedContentScope.IdenMyIdPassportScreen(navController: NavHostController) =
    IdentificationDestination(navController, entry())

@Composable
internal fun AnimatedContentScope.QuestionsScreen(navController: NavHostController) =
    QuestionDestination(navController, entry())

@Composable
internal fun AnimatedContentScope.ContactsScreen(navController: NavHostController) =
    ContactDestination(navController, entry())

@Composable
internal fun AnimatedContentScope.CardsScreenRoute(navController: NavHostController) =
    CardDestination(navController, entry())

@Composable
internal fun AnimatedContentScope.AddContactsScreen(navController: NavHostController) =
    AddContactDestination(navController, entry())

/**
 * The inner call resolves to the imported three-argument screen, not to this function, because the
 * argument lists differ. hiltViewModel is scoped to the current entry, so each visit to this
 * destination gets its own view model instance.
 */
@Composable
internal fun IdentificationWithCardScreen(navController: NavHostController) =
    IdentificationWithCardScreen(navController, hiltViewModel<InstallmentIdentificationViewModel>(), requirements(navController))

/**
 * The add-card screen and the OTP screen each ask for InstallmentCardViewModel, but each
 * destination's entry holds its own instance.
 */
@Composable
internal fun AddCardScreen(navController: NavHostController) =
    InstallmentAddCardScreen(navController, hiltViewModel<InstallmentCardViewModel>(), requirements(navController))

@Composable
internal fun AddCardOtpScreen(navController: NavHostController) {
    // These are path arguments of the OTP route. Each missing one becomes an empty string instead
    // of failing.
    val args = entry().arguments
    InstallmentAddCardOtpScreen(
        args?.getString("phoneNumber").orEmpty(), args?.getString("cardNumber").orEmpty(),
        args?.getString("expiredData").orEmpty(), navController, hiltViewModel<InstallmentCardViewModel>(),
        requirements(navController)
    )
}

/**
 * The questionnaire gets the same saved requirements list as the identification screens.
 */
@Composable
internal fun QuestionnaireScreenRoute(navController: NavHostController) =
    InstallmentQuestionnaireScreen(navController, hiltViewModel<InstallmentQuestionnaireViewModel>(), requirements(navController))

@Composable
internal fun AnimatedContentScope.RequiredFilesScreen(navController: NavHostController) =
    with(SendingDocsExampleRoute(navController)) { invoke(entry()) }

/**
 * The success screen needs only the controller: no arguments, saved state or view model.
 */
@Composable
internal fun IdentificationSuccessScreen(navController: NavHostController) =
    InstallmentIdentificationSuccessScreen(navController)

/**
 * The merchant home screen and the merchant detail screen are separate entries, so each gets its
 * own MerchantViewModel. The detail screen does not see the home screen's instance.
 */
@Composable
internal fun MerchantMainScreenRoute(navController: NavHostController) =
    MerchantHomeScreen(navController, hiltViewModel<MerchantViewModel>())

@Composable
internal fun MerchantDetailScreenRoute(navController: NavHostController) =
    MerchantDetailScreen(navController, hiltViewModel<MerchantViewModel>())

@Composable
internal fun CreditsScreenRoute(navController: NavHostController) =
    InstallmentCreditsMainScreen(navController, hiltViewModel<InstallmentCreditViewModel>())

/**
 * A missing or non-numeric installmentId becomes 0. For example, "abc" gives null from
 * toIntOrNull(), which becomes 0, and the details screen is then asked for credit 0.
 */
@Composable
internal fun CreditDetailScreenRoute(navController: NavHostController, itemHandler: (Installment) -> Unit) =
    InstallmentCreditDetailsScreen(
        entry().arguments?.getString("installmentId")?.toIntOrNull() ?: 0,
        hiltViewModel<InstallmentCreditViewModel>(), navController, itemHandler
    )

/**
 * The penalty list and the percent come from the previous entry's saved state. Missing values give
 * an empty list and 0.
 */
@Composable
internal fun CreditPenaltyScreenRoute(navController: NavHostController) {
    val saved = navController.previousBackStackEntry?.savedStateHandle
    InstallmentDelayScreen(
        saved?.get<List<InstallmentPenalty>>("penalties").orEmpty(), saved?.get<Int>("penaltyPercent") ?: 0, navController
    )
}

@Composable
internal fun AnimatedContentScope.ApplicationsScreenRoute(navController: NavHostController) =
    with(InstallmentsApplicationRoute(navController)) { invoke(entry()) }

@Composable
internal fun DocumentsPreviewScreenRoute(navController: NavHostController) {
    val saved = navController.previousBackStackEntry?.savedStateHandle
    // If no "fileType" was saved, the function returns before calling the screen, so the
    // destination draws nothing. After that return, saved is known to be non-null, which is why
    // the isPassport read needs no safe call. isPassport defaults to false.
    IdentificationFilesScreen(
        navController, saved?.get("fileType") ?: return, hiltViewModel<InstallmentIdentificationViewModel>(),
        saved.get<Boolean>("isPassport") ?: false, requirements(navController)
    )
}

/**
 * The three invoice routes follow the same holder pattern as SelectDocumentTypeScreen: a new route
 * object on each composition, invoked with the entry.
 */
@Composable
internal fun AnimatedContentScope.InvoicePayListScreenRoute(navController: NavHostController) =
    with(InvoiceListRoute(navController)) { invoke(entry()) }

@Composable
internal fun AnimatedContentScope.InvoiceCalculatorScreenRoute(navController: NavHostController) =
    with(InvoiceCalculatorRoute(navController)) { invoke(entry()) }

@Composable
internal fun AnimatedContentScope.InvoicePaymentSuccessScreenRoute(navController: NavHostController) =
    with(SuccessPageRoute(navController)) { invoke(entry()) }
