/*
 * Builds the Compose navigation graph for the Salom credit screens and the shared
 * identification-document screens, all hosted on one remembered NavController. Routes are enum
 * constant names, some extended with path or query arguments that are read back from the
 * back-stack entry and turned into booleans, dates, JSON objects or Gson-decoded objects before
 * the screen is called. Each screen gets a Hilt view model scoped to its own entry. Screens that
 * must leave this graph get the navigationDispatcher callback, which receives
 * SalomNavigationIntent values such as NavigateBackFragment and NavigateHomeFragment. The graph
 * opens at startDestination, and once NavHost is composed an optional goToScreen route is pushed
 * on top.
 */
package tj.alif.mobi.salom.navigation

import android.net.Uri
import android.widget.Toast
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.gson.Gson
import java.time.LocalDate
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.feature.tj.identification.presentation.navigation.UploadDocsNavigation.*
import tj.alif.mobi.feature.tj.identification.presentation.screens.docType.DocTypeScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.passportSample.PassportSamplesScreen
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendDocsSampleScreen.IdentificationDocsSampleViewModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.upload.PassportUploadScreen
import tj.alif.mobi.salom.data.enums.SalomScreens.*
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.screens.creditdetail.CreditDetailInfoScreen
import tj.alif.mobi.salom.presentation.screens.documents.OrderOnlineSalomSuccess
import tj.alif.mobi.salom.presentation.screens.documents.SendDocumentsScreen
import tj.alif.mobi.salom.presentation.screens.historyofpayments.HistoryOfPaymentsScreen
import tj.alif.mobi.salom.presentation.screens.limitsservice.LimitsInfoMainScreen
import tj.alif.mobi.salom.presentation.screens.mainscreen.CreditsMainScreen
import tj.alif.mobi.salom.presentation.screens.onedaysdetail.OneDaysDetailScreen
import tj.alif.mobi.salom.presentation.screens.order.OrderSalomScreen
import tj.alif.mobi.salom.presentation.screens.order.SalomBenefitsScreen
import tj.alif.mobi.salom.presentation.screens.order.SalomOnboarding
import tj.alif.mobi.salom.presentation.screens.order.SalomOrderStatusScreen
import tj.alif.mobi.salom.presentation.screens.repaymentsscreen.RepaymentsScreen
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreen
import tj.alif.mobi.salom.presentation.screens.tips.CashLoanMainScreenNew
import tj.alif.mobi.salom.presentation.screens.tips.TipsFeeScreen
import tj.alif.mobi.salom.presentation.screens.tipsinsalom.TipsInSalomScreen
import tj.alif.mobi.salom.presentation.viewmodels.CreditDetailViewModel
import tj.alif.mobi.salom.presentation.viewmodels.CreditsMainScreenVM
import tj.alif.mobi.salom.presentation.viewmodels.HistoryOfPaymentsViewModel
import tj.alif.mobi.salom.presentation.viewmodels.LimitsServiceVM
import tj.alif.mobi.salom.presentation.viewmodels.OneDaysCreditsViewModel
import tj.alif.mobi.salom.presentation.viewmodels.OrderSalomViewModel
import tj.alif.mobi.salom.presentation.viewmodels.RepaymentsViewModel
import tj.alif.mobi.salom.presentation.viewmodels.SalomBenefitsViewModel
import tj.alif.mobi.salom.presentation.viewmodels.SendDocumentsViewModel
import tj.alif.mobi.salom.presentation.viewmodels.StatusViewModel
import tj.alif.mobi.salom.presentation.viewmodels.TipsFeeViewModel
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

/**
 * startDestination and goToScreen must be routes registered below. For the query-argument routes
 * the bare enum name also matches, because every one of their arguments is nullable and therefore
 * optional. darkMode is only forwarded to the order success screen. navigationDispatcher is the
 * only path from these screens to the host outside this graph.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SalomNavigation(
    startDestination: String = ONBOARDING.name,
    goToScreen: String? = null,
    darkMode: Int = 0,
    navigationDispatcher: (SalomNavigationIntent) -> Unit,
) {
    // Remembered so the same controller and back stack survive recomposition; every screen lambda
    // and the goToScreen step at the end share it.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = startDestination) {
        // hiltViewModel here is scoped to the back-stack entry, so each entry for a route gets its
        // own view model, which lives until that entry is popped.
        composable(MAIN_SCREEN.name) {
            val viewModel = hiltViewModel<CreditsMainScreenVM>()
            CreditsMainScreen(
                viewModel = viewModel,
                navController = navController,
                navigationDispatcher = navigationDispatcher
            )
        }
        composable(CREDITS_PAYMENTS_HISTORY.name) {
            HistoryOfPaymentsScreen(viewModel = hiltViewModel<HistoryOfPaymentsViewModel>(), navController = navController)
        }
        composable(REPAYMENTS_SCREEN.name) {
            RepaymentsScreen(
                vewModel = hiltViewModel<RepaymentsViewModel>(),
                navController = navController,
                navigationDispatcher = navigationDispatcher,
            )
        }
        composable(LIMITS_INFORMATION_SCREEN.name) {
            LimitsInfoMainScreen(viewModel = hiltViewModel<LimitsServiceVM>(), navController = navController)
        }
        // fromOrderSalom is an optional query string. A plain UPLOAD_DOCS_FOR_SALOM_LIMIT route
        // leaves it null, and null.toBoolean() is false. fromOrderSalom=true, in any letter case,
        // gives true, and every other value gives false.
        composable(
            route = "${UPLOAD_DOCS_FOR_SALOM_LIMIT.name}?fromOrderSalom={fromOrderSalom}",
            arguments = listOf(
                navArgument("fromOrderSalom") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) { entry ->
            SendDocumentsScreen(
                viewModel = hiltViewModel<SendDocumentsViewModel>(),
                navController = navController,
                navigationDispatcher = navigationDispatcher,
                fromOrderSalom = entry.arguments?.getString("fromOrderSalom").toBoolean()
            )
        }
        // Unlike the query routes, date is a path segment. A null argument gives a null date
        // through the safe call, but a segment that is not in ISO form makes LocalDate.parse throw
        // a DateTimeParseException while this entry composes.
        composable(
            route = "${ONE_DAYS.name}/{date}",
            arguments = listOf(
                navArgument("date") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) { entry ->
            OneDaysDetailScreen(
                viewModel = hiltViewModel<OneDaysCreditsViewModel>(),
                navController = navController,
                // The route carries the date as LocalDate.toString() (ISO yyyy-MM-dd).
                date = entry.arguments?.getString("date")?.let { LocalDate.parse(it) },
                navigationDispatcher = navigationDispatcher
            )
        }
        composable(
            route = "${CREDIT_DETAIL_INFO.name}/{id}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                }
            )
        ) { navBackStock ->
            val id = navBackStock.arguments?.getString("id") ?: ""
            // The message and context are read here in composition because stringResource and
            // LocalContext.current are composable reads and cannot be made inside the effect's
            // coroutine.
            val message = stringResource(id = R.string.widget_no_data)
            val context = LocalContext.current
            if (id.isEmpty()) {
                // Keyed on Unit, the effect runs once when the entry enters composition, so the
                // toast is shown and navigateUp is called a single time rather than on every
                // recomposition; navigateUp then pops this entry that has no id.
                LaunchedEffect(Unit) {
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    navController.navigateUp()
                }
            } else {
                val viewModel = hiltViewModel<CreditDetailViewModel>()
                CreditDetailInfoScreen(
                    viewModel = viewModel,
                    navController = navController,
                    creditId = id,
                    navigationDispatcher = navigationDispatcher,
                )
            }
        }
        // For example, when this route is the graph's start destination, navigateUp has nothing to
        // pop and returns false, so NavigateBackFragment is dispatched. Otherwise the previous
        // Salom screen is shown and nothing is dispatched.
        composable(route = CASH_LOAN_MAIN_SCREEN.name) {
            CashLoanMainScreenNew(
                navController = navController,
                viewModel = hiltViewModel<TipsMainViewModel>(),
                // Back leaves the Salom graph through the host when there is no screen below.
                navigateBack = {
                    if (!navController.navigateUp()) navigationDispatcher(SalomNavigationIntent.NavigateBackFragment)
                },
                navigationDispatcher = navigationDispatcher
            )
        }
        // All five query arguments are optional strings, and this block passes none of them to the
        // screen. They stay in the back-stack entry's arguments, which the entry-scoped Hilt view
        // model receives in its SavedStateHandle.
        composable(
            route = "${TIPS_FEE_SCREEN.name}?amount={amount}&days={days}&cardName={cardName}&cardId={cardId}&cardType={cardType}",
            arguments = listOf(
                navArgument("amount") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("days") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("cardName") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("cardId") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("cardType") {
                    type = NavType.StringType
                    nullable = true
                }

            )
        ) {
            TipsFeeScreen(
                navController = navController,
                viewModel = hiltViewModel<TipsFeeViewModel>(),
                navigationDispatcher = navigationDispatcher
            )
        }
        // ONBOARDING is also the default startDestination, so with no arguments the graph opens
        // here.
        composable(ONBOARDING.name) {
            SalomOnboarding(navController = navController)
        }
        composable(SALOM_BENEFITS.name) {
            SalomBenefitsScreen(viewModel = hiltViewModel<SalomBenefitsViewModel>(), navController = navController)
        }
        // The order screen and the status screen both open the shared document-type screen with
        // isFromCredit=true, a route that matches the query pattern registered below.
        composable(ORDER_SALOM.name) {
            OrderSalomScreen(
                viewModel = hiltViewModel<OrderSalomViewModel>(),
                navController = navController,
                navigateDocType = { navController.navigate("${docType.name}?isFromCredit=true") }
            )
        }
        composable(APPLICATION_STATUS.name) {
            SalomOrderStatusScreen(
                navigateDocType = { navController.navigate("${docType.name}?isFromCredit=true") },
                viewModel = hiltViewModel<StatusViewModel>(),
                navigationDispatcher = navigationDispatcher
            )
        }
        // isFromCredit follows the same rule as fromOrderSalom: only "true", in any letter case,
        // gives true, and a missing argument gives false.
        composable(route = "${docType.name}?isFromCredit={isFromCredit}",
            arguments = listOf(navArgument("isFromCredit") {
                type = NavType.StringType
                nullable = true
            })
        ) { entry ->
            DocTypeScreen(
                localNavController = navController,
                actionRoute = "",
                isFromCredit = entry.arguments?.getString("isFromCredit").toBoolean()
            )
        }
        // docsSample and uploadDocs come from UploadDocsNavigation. These identification screens
        // are registered inside this graph and receive the same controller as localNavController,
        // so their moves stay on this back stack.
        composable(route = "${docsSample.name}?isOldPassport={isOldPassport}",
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
            route = "${uploadDocs.name}?isOldPassport={isOldPassport}&isFromCredit={isFromCredit}",
            arguments = listOf(
                navArgument("isOldPassport") {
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
            // Both flags are reassigned on every recomposition of this entry from the same
            // unchanging arguments, so the view model keeps the values of the route that opened
            // it.
            viewModel.isFromCredit = entry.arguments?.getString("isFromCredit").toBoolean()
            PassportUploadScreen(
                localNavController = navController,
                viewModel = viewModel
            )
        }
        // The success screen leaves through the host with NavigateHomeFragment instead of popping
        // back through this graph; darkMode is passed on unchanged.
        composable(ORDER_SUCCESS.name) {
            OrderOnlineSalomSuccess(
                navigateHomeFragment = { navigationDispatcher(SalomNavigationIntent.NavigateHomeFragment) },
                darkMode = darkMode
            )
        }
        // The condition object is first serialized with Gson. Both values are then URI-encoded
        // because JSON characters such as &, ?, = and / would otherwise split the query string or
        // break route matching.
        composable(SALOM_CONDIITONS.name) {
            SalomConditionScreen(
                // The params JSON and the condition travel as encoded query arguments.
                navigate = { params, condition ->
                    navController.navigate(
                        "${TIPS_IN_SALOM.name}?params=${Uri.encode(params)}&condition=${Uri.encode(Gson().toJson(condition))}"
                    )
                },
                navDispatcher = navigationDispatcher
            )
        }
        // Navigation decodes query values before they reach the arguments, so params arrives as
        // raw JSON text again. A missing params becomes "{}", an empty JSONObject, while malformed
        // text makes JSONObject throw a JSONException. A missing condition makes Gson.fromJson
        // return null, so the screen can receive a null condition.
        composable(
            route = "${TIPS_IN_SALOM.name}?params={params}&condition={condition}",
            arguments = listOf(navArgument("params") {
                type = NavType.StringType
                nullable = true
            },
                navArgument("condition") {
                    type = NavType.StringType
                    nullable = true
                })
        ) { entry ->
            TipsInSalomScreen(
                navHostController = navController,
                params = JSONObject(entry.arguments?.getString("params") ?: "{}"),
                condition = Gson().fromJson(entry.arguments?.getString("condition"), ConditionMain::class.java),
                navDispatcher = navigationDispatcher
            )
        }
    }
    // This runs in the function body after NavHost, so the graph is already set on navController
    // when navigate is called. Whenever SalomNavigation recomposes with a non-null goToScreen,
    // that route is navigated to again.
    goToScreen?.let { screen ->
        navController.navigate(screen)
    }
}
