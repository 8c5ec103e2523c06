package tj.alif.mobi.salom.navigation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import tj.alif.mobi.R
import tj.alif.mobi.feature.tj.identification.presentation.navigation.UploadDocsNavigation.*
import tj.alif.mobi.salom.data.enums.SalomScreens.*
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.screens.creditdetail.CreditDetailInfoScreen
import tj.alif.mobi.salom.presentation.screens.mainscreen.CreditsMainScreen
import tj.alif.mobi.salom.presentation.viewmodels.CreditDetailViewModel
import tj.alif.mobi.salom.presentation.viewmodels.CreditsMainScreenVM

/**
 * Hosts the Salom flow. Each route is an enum name, optionally followed by path or query
 * arguments, and every screen shares this one controller. darkMode is passed only to the
 * order-success screen.
 */
@Composable
fun SalomNavigation(
    startDestination: String = ONBOARDING.name,
    goToScreen: String? = null,
    darkMode: Int = 0,
    navigationDispatcher: (SalomNavigationIntent) -> Unit,
) {
    // The controller is remembered, so the back stack survives recomposition of this function.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = startDestination) {
        composable(MAIN_SCREEN.name) {
            val viewModel = hiltViewModel<CreditsMainScreenVM>()
            CreditsMainScreen(
                viewModel = viewModel,
                navController = navController,
                navigationDispatcher = navigationDispatcher
            )
        }
        composable(CREDITS_PAYMENTS_HISTORY.name) {
            CreditsPaymentsHistoryContent(navController = navController)
        }
        composable(REPAYMENTS_SCREEN.name) {
            RepaymentsContent(
                navController = navController,
                navigationDispatcher = navigationDispatcher,
            )
        }
        composable(LIMITS_INFORMATION_SCREEN.name) {
            LimitsInformationContent(navController = navController)
        }
        composable(
            route = "${UPLOAD_DOCS_FOR_SALOM_LIMIT.name}?fromOrderSalom={fromOrderSalom}",
            arguments = listOf(
                navArgument("fromOrderSalom") {
                    type = NavType.StringType
                    // Query arguments need nullable or a default value so the route still matches
                    // when the caller leaves out ?fromOrderSalom=.
                    nullable = true
                }
            )
        ) {
            UploadDocsForSalomLimitContent(
                navController = navController,
                navigationDispatcher = navigationDispatcher
            )
        }
        composable(
            route = "${ONE_DAYS.name}/{date}",
            arguments = listOf(
                navArgument("date") {
                    type = NavType.StringType
                    // This is a path segment, so callers must still append /date. Marking it
                    // nullable does not make the segment optional.
                    nullable = true
                }
            )
        ) {
            OneDaysContent(
                navController = navController,
                navigationDispatcher = navigationDispatcher
            )
        }
        composable(
            route = "${CREDIT_DETAIL_INFO.name}/{id}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.StringType
                    // A missing id and a null id both end up as an empty string, which the check
                    // below handles.
                    defaultValue = ""
                    nullable = true
                }
            )
        ) { navBackStock ->
            val id = navBackStock.arguments?.getString("id") ?: ""
            // Resolved here because stringResource is composable and cannot be called from the
            // Toast call site.
            val message = stringResource(id = R.string.widget_no_data)
            // With no id there is nothing to load, so the user gets a short toast and is sent back
            // one step.
            if (id.isEmpty()) {
                Toast.makeText(
                    LocalContext.current,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
                navController.navigateUp()
            }
            val viewModel = hiltViewModel<CreditDetailViewModel>()
            CreditDetailInfoScreen(
                viewModel = viewModel,
                navController = navController,
                paymentId = id,
                navigationDispatcher = navigationDispatcher,
            )
        }
        composable(route = CASH_LOAN_MAIN_SCREEN.name) {
            CashLoanMainContent(
                navController = navController,
                navigationDispatcher = navigationDispatcher
            )
        }
        // All five query arguments are optional and arrive as strings. For example,
        // amount=150&days=7 gives "150" and "7", not numbers.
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
            TipsFeeContent(navController = navController, navigationDispatcher = navigationDispatcher)
        }
        composable(ONBOARDING.name) {
            OnboardingContent(navController = navController)
        }
        composable(SALOM_BENEFITS.name) {
            SalomBenefitsContent(navController = navController)
        }
        composable(ORDER_SALOM.name) {
            OrderSalomContent(navController = navController)
        }
        composable(APPLICATION_STATUS.name) {
            ApplicationStatusContent(
                navigationDispatcher = navigationDispatcher,
                navController = navController
            )
        }
        composable(route = "${docType.name}?isFromCredit={isFromCredit}",
            arguments = listOf(navArgument("isFromCredit") {
                type = NavType.StringType
                nullable = true
            })
        ) {
            DocTypeContent(navController = navController)
        }
        composable(route = "${docsSample.name}?isOldPassport={isOldPassport}",
            arguments = listOf(navArgument("isOldPassport") {
                type = NavType.StringType
                nullable = true

            })
        ) {
            DocsSampleContent(navController)
        }
        // Both flags are nullable, so the route matches with either one, both or neither given.
        // isFromCredit uses the same name as on the docType route.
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
        ) {
            UploadDocsContent(navController = navController)
        }
        composable(ORDER_SUCCESS.name) {
            OrderSuccessContent(navigationDispatcher = navigationDispatcher, darkMode = darkMode)
        }
        composable(SALOM_CONDIITONS.name) {
            SalomConditionsContent(navigationDispatcher, navController)
        }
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
        ) {
            TipsInSalomContent(navController = navController, navigationDispatcher = navigationDispatcher)
        }
    }
    // Placed after NavHost so the graph exists before navigating. The string must match a route
    // pattern declared above, or navigate throws IllegalArgumentException.
    goToScreen?.let { screen ->
        navController.navigate(screen)
    }
}
