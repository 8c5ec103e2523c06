package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.ErrorBannerSalom
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.viewmodels.CreditsMainScreenVM

// The main credits screen: shows a loading view, an error banner, or the credits content
// inside a bottom sheet layout.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditsMainScreen(
    viewModel: CreditsMainScreenVM,
    navController: NavController,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    val context = LocalView.current.context
    // The string is resolved here because the toast is shown from a plain click lambda, where
    // stringResource cannot be called.
    val inDevelopment = stringResource(R.string.in_development)
    // skipHalfExpanded makes the sheet go straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    // refreshing is fixed to false, so the pull indicator never stays shown. Progress appears
    // instead through the isLoading branch, which replaces the whole screen.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = { viewModel.initCall() })
    /* За ту ки вақте шит кушоданӣ шуд ва кнопкаи Бозгашт пахши шуд он зуд ба экрани қаблӣ намегардад*/
    BackHandler(sheetState.isVisible) {
        scope.launch { sheetState.hideSheet() }
    }
    when {
        // Branch order matters: while isLoading is true the loading view wins even if an error is
        // also set, and the error banner shows only once loading has ended.
        viewModel.uiState.value.isLoading -> ShowLoading()
        viewModel.uiState.value.error.isNotNullOrEmpty() -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AlifTheme.colors.backgroundHome),
                contentAlignment = Alignment.Center
            ) {
                // Retry calls the same initCall as pull-to-refresh.
                ErrorBannerSalom(
                    title = stringResource(R.string.salom_error_banner_title),
                    description = stringResource(R.string.salom_error_banner_description),
                    icon = R.drawable.ic_load_failed,
                    showButton = true,
                    buttonText = stringResource(R.string.update),
                    buttonIcon = R.drawable.ic_refresh_history_detail,
                    onButtonClick = { viewModel.initCall() })
            }
        }
        else -> {
            ModalBottomSheetLayout(
                sheetState = sheetState,
                modifier = Modifier.fillMaxSize(),
                sheetBackgroundColor = Color.Transparent,
                sheetElevation = 0.dp,
                sheetContent = {
                    HasAlifCardsBottomSheet(
                        onHideSheet = { scope.launch { sheetState.hideSheet() } },
                        onActivate = {
                            scope.launch {
                                // Hiding runs in a launched coroutine, so the navigation intent
                                // below is dispatched at once without waiting for the sheet
                                // animation to finish.
                                sheetState.hideSheet()
                            }
                            listOf(SalomNavigationIntent.OtplikAlifPassport).forEach { navigationDispatcher(it) }
                        }
                    )
                },
                content = {
                    Column(modifier = Modifier.background(AlifTheme.colors.background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // With no limit info yet, the header treats Salom as active (true) instead
                        // of blocking on the missing value.
                        Header(
                            viewModel.uiState.value.totalLoanBalance,
                            viewModel.uiState.value.totalMonthlyPayment,
                            viewModel.uiState.value.hasNotAnyCredits,
                            viewModel.uiState.value.salomLimitInfo?.salomIsActive ?: true,
                            onAllCreditsClicked = { navController.navigate(CreditsMainScreen.MyCreditsScreen.route) },
                        )

                        // Keying remember on language and navigationDispatcher keeps the same
                        // lambda instance across recompositions until one of them changes.
                        val language = viewModel.language
                        // Credit details and repay clicks do nothing when creditNumber is null,
                        // because no route can be built without it.
                        Body(
                            creditPayments = viewModel.uiState.value.creditPayments,
                            salomLimitInfo = viewModel.uiState.value.salomLimitInfo!!,
                            showHowToPay = viewModel.uiState.value.showHowToPay,
                            onRefresh = viewModel::initCall,
                            changeCurrentLanguage = remember(language, navigationDispatcher) {
                                { languageAction(language, navigationDispatcher) }
                            },
                            onCreditDetails = { creditPayment ->
                                if (creditPayment.creditNumber != null)
                                    navController.navigate(
                                        "${CreditsMainScreen.CreditHistoryScreen.route}/${creditPayment.creditNumber!!.formatCreditNumber()}"
                                    )
                            },
                            onRepayClick = { creditPayment ->
                                if (creditPayment.creditNumber != null)
                                    navController.navigate("${CreditsMainScreen.RepaySalomScreen.route}/${creditPayment.creditNumber!!.formatCreditNumber()}/${creditPayment.totalDebt}")
                            },
                            onContactClick = {
                                context.showToast(msg = inDevelopment)
                            },
                            navController = navController,
                            onCardAction = { scope.launch { sheetState.show() } },
                            pullRefreshState = pullRefreshState,
                            onNavIntent = navigationDispatcher,
                            onLimitClick = {
                                navController.navigate("${CreditsMainScreen.SalomLimitScreen.route}?${BANNER_ACTION_KEY}=${BannerActions.OPEN_SALOM_MODAL_SHEET_KEY}")
                            }
                        )
                    }
                }
            )
        }

    }

}
