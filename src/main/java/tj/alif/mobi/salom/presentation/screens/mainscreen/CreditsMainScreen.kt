/*
 * Builds the Compose UI of the credits main screen. CreditsMainScreen reads the view model's
 * uiState and shows one of three things: a loading view, an error banner, or the content inside a
 * modal bottom sheet layout made of Header and Body. Body picks one layout from the limit flags
 * and the payment list. Each layout is built from shared pieces: CreditsPaymentsSection with its
 * CreditItem cards, LimitsSection with LimitsServiceSlider and CirclePoints, FaqBtn, HistoryBtn
 * and HelpComponent. Clicks travel upward as lambdas to CreditsMainScreen, which turns them into
 * NavController routes or SalomNavigationIntent dispatches. The tab choice lives in Body and the
 * slider position in LimitsSection, both as remembered Compose state.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import android.widget.Toast
import tj.alif.mobi.salom.data.enums.SalomScreens
import androidx.navigation.NavController
import tj.alif.mobi.core.common.enums.MapsType
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.core.ui.components.tabs.TabsVariable
import tj.alif.mobi.core.ui.components.tabs.TabsVariableActiveItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.HelpComponent
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.uistates.CreditLimitInfo
import tj.alif.mobi.salom.presentation.uistates.CreditPaymentUiModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.text.style.TextOverflow
import tj.alif.mobi.core.common.utils.Utils
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.salom.presentation.components.ErrorBannerSalom
import tj.alif.mobi.salom.presentation.viewmodels.CreditsMainScreenVM
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import tj.alif.mobi.salom.presentation.components.Prompt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.model.common.AmountModel
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import android.util.Log
import androidx.compose.material.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.salom.presentation.components.AlifProgressBar
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.Card
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState

// Lays out the credits screen for each limit state: blocked, inactive, no limit,
// no credits, and the default case.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Body(
    credits: List<CreditPaymentUiModel>,
    salomLimitInfo: CreditLimitInfo,
    showHowToPay: Boolean,
    onHowToPayClose: () -> Unit,
    onHowToPayClicked: () -> Unit,
    historyBtnClicked: () -> Unit,
    allRepaymentsClicked: () -> Unit,
    sendDocsClicked: () -> Unit,
    navController: NavController,
    showCardsWarning: () -> Unit,
    pullRefreshState: PullRefreshState,
    navigationDispatcher: (SalomNavigationIntent) -> Unit = {},
    onCreditPaymentItemClicked: (CreditPaymentUiModel) -> Unit,
) {
    val view = LocalView.current
    // Tab selection is held at Body level, so it survives moves between the when branches.
    // TabsVariable, LimitsSection and FaqBtn all read the same value. The inactive and no-limit
    // layouts show no tabs, so there it keeps whatever was last picked, which is FIRST at the
    // start.
    val activeTabState = remember { mutableStateOf(TabsVariableActiveItem.FIRST) }
    val context = LocalContext.current
    // The Box carries the pull-refresh gesture so the indicator can be overlaid at its top centre.
    // The scrolling Column inside produces the nested scroll events that pullRefresh listens to.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // All layouts share this one vertically scrolling column, so the horizontal payment and
        // amount rows nested inside scroll sideways independently of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Branches are tested top-down and the first match wins: blocked, then inactive, then
            // no limit, then no payments, then the default. For example, a salom that is both
            // blocked and inactive gets the blocked layout. An active salom with no limit but some
            // payments gets the no-limit layout with the payments strip above it.
            when {
                salomLimitInfo.salomIsBlocked -> {
                    // In the blocked layout the payments strip is always composed, even for an
                    // empty list, which then renders only the heading row.
                    CreditsPaymentsSection(
                        credits = credits,
                        showHowToPay = showHowToPay,
                        onClick = onCreditPaymentItemClicked,
                        onHowToPayClose = onHowToPayClose,
                        onHowToPayClicked = onHowToPayClicked,
                        allRepaymentsClicked = allRepaymentsClicked
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This divider is 0.5dp thick, thinner than the 1dp dividers of the other
                        // layouts, and separates the payments strip from the blocked notice.
                        Divider(
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = AlifTheme.colors.surface300,
                            thickness = 0.5.dp
                        )

                        // Only this layout shows SalomBlockedMessage. It has no LimitsSection, so
                        // no loan or activation button is offered while blocked.
                        SalomBlockedMessage(salomLimitInfo.salomNumber)

                        Spacer(modifier = Modifier.height(24.dp))

                        HistoryBtn(historyBtnClicked)

                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    // Support chat is opened through the navigation dispatcher rather than the
                    // NavController; the no-limit layout wires it the same way.
                    HelpComponent(openOnlineChat = {
                        navigationDispatcher(SalomNavigationIntent.OpenSupportOnlineChat)
                    })

                    Spacer(modifier = Modifier.height(50.dp))
                }

                // Reached only when the salom is not blocked. There is no payments strip and no
                // tabs here. LimitsSection titles its button with the activation text because
                // salomIsActive is false, and the click dispatches NavigateActiveSalom whatever
                // the tab.
                salomLimitInfo.salomIsActive.not() -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.credits_activate_salom_mainscreen_message),
                            modifier = Modifier.padding(vertical = 15.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )

                        // The tab state passed here can only be changed by the TabsVariable of
                        // another layout, since this layout has none.
                        LimitsSection(
                            limitInfo = salomLimitInfo,
                            tabsVariableActiveItemState = activeTabState.value,
                            navController = navController,
                            getLoanClicked = {
                                navigationDispatcher(SalomNavigationIntent.NavigateActiveSalom)
                            }
                        )

                        Spacer(modifier = Modifier.height(17.dp))

                        // FaqBtn follows the same tab value, so its title, image and FAQ section
                        // match the mode LimitsSection shows.
                        FaqBtn(
                            mode = activeTabState.value,
                            navigationDispatcher = navigationDispatcher
                        )

                        Divider(
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = AlifTheme.colors.surface300,
                            thickness = 1.dp
                        )

                        HistoryBtn(historyBtnClicked)

                        Spacer(modifier = Modifier.height(100.dp))
                    }
                }

                salomLimitInfo.hasNoLimit -> {

                    // Unlike the blocked and default layouts, the payments strip is optional here
                    // and is skipped for an empty list.
                    if (credits.isNotEmpty()) {
                        CreditsPaymentsSection(
                            credits = credits,
                            showHowToPay = showHowToPay,
                            onClick = onCreditPaymentItemClicked,
                            onHowToPayClose = onHowToPayClose,
                            onHowToPayClicked = onHowToPayClicked,
                            allRepaymentsClicked = allRepaymentsClicked
                        )
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.credits_no_limit_mainscreen_message),
                            modifier = Modifier.padding(vertical = 15.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )

                        // The button ignores the tab argument and chooses by activation. An
                        // inactive salom dispatches NavigateActiveSalom; otherwise sendDocsClicked
                        // runs, which CreditsMainScreen wires to an in-development toast.
                        LimitsSection(
                            limitInfo = salomLimitInfo,
                            tabsVariableActiveItemState = activeTabState.value,
                            navController = navController,
                            getLoanClicked = {
                                if (!salomLimitInfo.salomIsActive) {
                                    navigationDispatcher(SalomNavigationIntent.NavigateActiveSalom)
                                } else {
                                    sendDocsClicked()
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // The benefits list appears only in this layout, under the limit card.
                        HavingLimitBenefits()

                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    HelpComponent(openOnlineChat = {
                        navigationDispatcher(SalomNavigationIntent.OpenSupportOnlineChat)
                    })

                    Spacer(modifier = Modifier.height(50.dp))

                }

                // No-payments layout for an active, unblocked salom that has a limit. The tabs
                // lead here, and the button's action depends on the tab it reports.
                credits.isEmpty() -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TabsVariable(
                            activeItem = activeTabState.value,
                            firstText = stringResource(R.string.instalment),
                            secondText = stringResource(R.string.credits_tips_cash)
                        ) {
                            // Writing the chosen tab back recomposes LimitsSection and FaqBtn
                            // below with the new mode.
                            activeTabState.value = it
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        stringResource(R.string.in_development)

                        LimitsSection(
                            limitInfo = salomLimitInfo,
                            tabsVariableActiveItemState = activeTabState.value,
                            navController = navController,
                            getLoanClicked = {
                                if (it == TabsVariableActiveItem.FIRST) {
                                    // With the FIRST tab active, the button opens the QR scanner
                                    // through the dispatcher; any other tab navigates to the
                                    // CASH_LOAN_MAIN_SCREEN route.
                                    navigationDispatcher(SalomNavigationIntent.NavigateQrScannerFragment)
                                } else {
                                    navController.navigate("CASH_LOAN_MAIN_SCREEN")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        FaqBtn(
                            mode = activeTabState.value,
                            navigationDispatcher = navigationDispatcher
                        )

                        Divider(
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = AlifTheme.colors.surface300,
                            thickness = 1.dp
                        )

                        HistoryBtn(historyBtnClicked)

                        Spacer(modifier = Modifier.height(100.dp))
                    }
                }

                else -> {
                    // Default layout: an active, unblocked salom with a limit and at least one
                    // payment. The strip comes first, then the tabs and limit card.
                    CreditsPaymentsSection(
                        credits = credits,
                        showHowToPay = showHowToPay,
                        onClick = onCreditPaymentItemClicked,
                        onHowToPayClose = onHowToPayClose,
                        onHowToPayClicked = onHowToPayClicked,
                        allRepaymentsClicked = allRepaymentsClicked
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Divider(
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = AlifTheme.colors.surface300,
                            thickness = 1.dp
                        )
                        // Same tab control as the no-payments layout, feeding the same
                        // activeTabState.
                        TabsVariable(
                            activeItem = activeTabState.value,
                            firstText = stringResource(R.string.instalment),
                            secondText = stringResource(R.string.credits_tips_cash)
                        ) {
                            activeTabState.value = it
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        stringResource(R.string.in_development)

                        // In this layout the FIRST tab opens the map fragment with a merchants
                        // MapsArg stored under the bundle key mapsArgs. Other tabs go to the
                        // CASH_LOAN_MAIN_SCREEN route, as in the no-payments layout.
                        LimitsSection(
                            limitInfo = salomLimitInfo,
                            tabsVariableActiveItemState = activeTabState.value,
                            navController = navController,
                            getLoanClicked = {
                                val merchantsMapsArg = MapsArg(MapsType.MERCHANTS.type)
                                if (it == TabsVariableActiveItem.FIRST) {
                                    navigationDispatcher(
                                        SalomNavigationIntent.NavigateMapkitFragment(
                                            bundleOf("mapsArgs" to merchantsMapsArg)
                                        )
                                    )
                                } else {
                                    navController.navigate("CASH_LOAN_MAIN_SCREEN")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        FaqBtn(
                            mode = activeTabState.value,
                            navigationDispatcher = navigationDispatcher
                        )

                        Divider(
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = AlifTheme.colors.surface300,
                            thickness = 1.dp
                        )

                        HistoryBtn(historyBtnClicked)

                        Spacer(modifier = Modifier.height(100.dp))
                    }
                }
            }
        }
        // refreshing is always false here, so the indicator only follows the pull distance and
        // springs back on release. The reload itself is triggered by the onRefresh set where
        // pullRefreshState is created.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AlifTheme.colors.primary500,
            scale = true
        )
    }
}

// Draws one dot per limit, spread evenly across the width between the paddings.
@Composable
fun CirclePoints(
    limits: List<Int>
) {
    // A 13dp tall strip across the full width; the Canvas fills it, so the dots are centred
    // vertically in those 13dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .size(13.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The padding is converted to pixels here because LocalDensity is a composition local and
        // the draw lambda is not composable. The theme colour is read outside the Canvas for the
        // same reason.
        val drawPadding = LocalDensity.current.run { 10.dp.toPx() }
        val surface = AlifTheme.colors.surface500
        Canvas(modifier = Modifier.fillMaxSize()) {
            val centerY = size.height / 2
            // This is the distance between neighbouring dots: the inner width is split into size -
            // 1 gaps. With 5 limits, a 300px canvas and a drawPadding of 26px, the step is (300 -
            // 52) / 4 = 62px, so centres fall at 26, 88, 150, 212 and 274.
            val step = (size.width - drawPadding * 2) / (limits.size - 1)
            // Only the index is used, not the value. Each dot takes drawCircle's default radius,
            // half the smaller canvas side, which is about 6.5dp in the 13dp strip.
            limits.forEachIndexed { i, _ ->
                drawCircle(
                    color = surface,
                    center = Offset(drawPadding + step * i, centerY)
                )
            }
        }
    }
}

// Draws one credit card with its title, amount, installment count and due-date line.
@Composable
fun CreditItem(
    creditItemModel: CreditPaymentUiModel,
    onClick: (CreditPaymentUiModel) -> Unit,
) {
    val context = LocalContext.current
    // The amount text is the formatted amount, a space, then the currency sign, with any dollar
    // sign replaced by the letters USD. A dollar credit therefore ends in USD instead of the
    // symbol.
    val amount = Utils.currencyFormatter(
        creditItemModel.amount
    ) + " " + Utils.getCurrencySign(
        context,
        creditItemModel.currency
    ).replace(
        "$",
        "USD"
    )
    // The exhaustive when yields a title, a one-days flag and an installment count. Only one-days
    // credits carry a real count. The other two put 0, which is never displayed because the count
    // text is composed only when isOneDays is true.
    val (title, isOneDays, creditCount) = when (creditItemModel) {
        is CreditPaymentUiModel.OneDaysCreditsUiModel -> {
            Triple(
                stringResource(R.string.credits_one_days_credits),
                true,
                creditItemModel.creditsCount
            )
        }

        is CreditPaymentUiModel.TipsCredit -> {
            Triple(
                stringResource(R.string.credits_tips_cash),
                false,
                0
            )
        }

        is CreditPaymentUiModel.SimpleCredit -> {
            Triple(
                creditItemModel.title.asString(),
                false,
                0
            )
        }
    }


    // The whole 89dp card is clickable and hands the model back, so the caller chooses the
    // destination by its subtype.
    Surface(
        modifier = Modifier
            .height(89.dp)
            .padding(horizontal = 4.dp)
            .clickable(
                onClick = { onClick(creditItemModel) }
            ),
        color = AlifTheme.colors.surface400,
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .run {
                    // One-days cards widen to fit the added installment text. Other cards are
                    // fixed at 150dp, so a long title is cut with an ellipsis on its single line.
                    if (isOneDays)
                        wrapContentWidth()
                    else
                        width(150.dp)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic300,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.body3
            )
            Row(
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = amount,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
                if ( isOneDays) {
                    // The count is appended straight after the resource text, with no separator
                    // added here. For example, a count of 3 gives the resource text immediately
                    // followed by 3.
                    Text(
                        text = stringResource(R.string.credits_installments) + creditCount.toString(),
                        modifier = Modifier.padding(start = 12.dp),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body2

                    )
                }

            }
            // Order matters: overdue beats tomorrow, which beats today. A credit flagged both
            // overdue and today shows the expiration text. All three flagged cases use the error
            // colour; only the plain date uses basic500.
            val (expirationDate, textColor) = when {
                creditItemModel.overdue -> stringResource(R.string.credits_expiration) to AlifTheme.colors.error
                creditItemModel.tomorrow -> stringResource(R.string.tomorow) to AlifTheme.colors.error
                creditItemModel.today -> stringResource(R.string.today) to AlifTheme.colors.error
                else -> {
                    (creditItemModel.date.dayOfMonth.toString() + " " + Utils.getShortMonth(
                        creditItemModel.date.month.value,
                        LocalContext.current
                    ) + " " + creditItemModel.date.year) to AlifTheme.colors.basic500
                }
            }
            Text(
                text = expirationDate,
                color = textColor,
                modifier = Modifier.padding(top = 2.dp),
                style = AlifTheme.typography.body2
            )
        }
    }
}

// The main credits screen: shows a loading view, an error banner, or the credits content
// inside a bottom sheet layout.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditsMainScreen(
    viewModel: CreditsMainScreenVM,
    navController: NavController,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    // This context is used only for the in-development toast.
    val context = LocalView.current.context
    // The string is read during composition because stringResource cannot be called inside the
    // click lambda that later shows the toast.
    val inDevelopment = stringResource(R.string.in_development)
    // The sheet starts hidden. skipHalfExpanded makes it move straight between hidden and fully
    // expanded, with no half state.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    // Both pull-to-refresh and the error banner's button call viewModel.initCall. The state is
    // created with refreshing fixed to false.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = { viewModel.initCall() })
    /* За ту ки вақте шит кушоданӣ шуд ва кнопкаи Бозгашт пахши шуд он зуд ба экрани қаблӣ намегардад*/
    BackHandler(sheetState.isVisible) {
        // hide is a suspend call, so it runs in the composition-scoped coroutine scope. While the
        // sheet is visible, back presses are consumed here instead of leaving the screen.
        scope.launch { sheetState.hide() }
    }
    when {
        // uiState is read through value at each check. Loading wins over an error, and an error
        // wins over content.
        viewModel.uiState.value.isLoading -> ShowLoading()
        // isNotNullOrEmpty means both a null and an empty error fall through to the content.
        viewModel.uiState.value.error.isNotNullOrEmpty() -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AlifTheme.colors.backgroundHome),
                contentAlignment = Alignment.Center
            ) {
                // Retrying from the banner reuses initCall, the same reload as pull-to-refresh.
                ErrorBannerSalom(
                    title = stringResource(R.string.salom_error_banner_title),
                    description = stringResource(R.string.salom_error_banner_description),
                    icon = R.drawable.ic_load_failed,
                    buttonText = stringResource(R.string.update),
                    buttonIcon = R.drawable.ic_refresh_history_detail,
                    onClick = { viewModel.initCall() })
            }
        }
        else -> {
            // The transparent sheet background and zero elevation leave all of the sheet's look to
            // HasAlifCardsBottomSheet.
            ModalBottomSheetLayout(
                sheetState = sheetState,
                modifier = Modifier.fillMaxSize(),
                sheetBackgroundColor = Color.Transparent,
                sheetElevation = 0.dp,
                sheetContent = {
                    HasAlifCardsBottomSheet(
                        hideBottomSheet = { scope.launch { sheetState.hide() } },
                        onNavigate = {
                            scope.launch {
                                // hide runs in a launched coroutine, so the navigation dispatch
                                // below happens right away rather than after the sheet has
                                // finished hiding.
                                sheetState.hide()
                            }
                            navigationDispatcher(SalomNavigationIntent.NavigateVisaOrderFragment)
                        }
                    )
                },
                content = {
                    Column(modifier = Modifier.background(AlifTheme.colors.background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Header treats a null salomLimitInfo as active. Body below asserts it
                        // non-null with !!, so content requires salomLimitInfo to be set once
                        // loading ends without an error.
                        Header(
                            viewModel.uiState.value.totalLoanBalance,
                            viewModel.uiState.value.totalMonthlyPayment,
                            viewModel.uiState.value.hasNotAnyCredits,
                            viewModel.uiState.value.salomLimitInfo?.salomIsActive ?: true,
                            onAllCreditsClicked = { navController.navigate(SalomScreens.REPAYMENTS_SCREEN.name) },
                        )

                        // The language keys the remembered how-to-pay lambda, so it is rebuilt
                        // only when the language or the dispatcher changes.
                        val language = viewModel.language
                        // Every Body callback is resolved here. History, all repayments and
                        // payment items use NavController routes. Web pages, support chat,
                        // activation and maps go through the dispatcher. Payment items route by
                        // subtype: one-days credits to ONE_DAYS/<date>, and simple and tips
                        // credits to CREDIT_DETAIL_INFO/<id>.
                        Body(
                            credits = viewModel.uiState.value.creditPayments,
                            salomLimitInfo = viewModel.uiState.value.salomLimitInfo!!,
                            showHowToPay = viewModel.uiState.value.showHowToPay,
                            onHowToPayClose = { viewModel.onHowToPayClose.value = true },
                            onHowToPayClicked = remember(language, navigationDispatcher) {
                                {
                                    // A language with no link of its own falls back to the "ru" link.
                                    val url = CreditsMainScreenVM.FAQ_HOW_TO_PAY_WEB_LINKS[language] ?: CreditsMainScreenVM.FAQ_HOW_TO_PAY_WEB_LINKS["ru"]
                                    // The web screen receives the title as a resource id under
                                    // titleId and the chosen link under url. url is null if the
                                    // map holds neither the language nor ru.
                                    navigationDispatcher(
                                        SalomNavigationIntent.NavigateWebKitFragment(
                                            bundleOf("titleId" to R.string.credits_faq_how_to_pay_credit, "url" to url)
                                        )
                                    )
                                }
                            },
                            historyBtnClicked = { navController.navigate(SalomScreens.CREDITS_PAYMENTS_HISTORY.name) },
                            allRepaymentsClicked = { navController.navigate(SalomScreens.REPAYMENTS_SCREEN.name) },
                            sendDocsClicked = {
                                Toast.makeText(context, inDevelopment, Toast.LENGTH_SHORT).show()
                            },
                            navController = navController,
                            showCardsWarning = { scope.launch { sheetState.show() } },
                            pullRefreshState = pullRefreshState,
                            navigationDispatcher = navigationDispatcher,
                            onCreditPaymentItemClicked = { creditUi ->
                                when (creditUi) {
                                    is CreditPaymentUiModel.OneDaysCreditsUiModel ->
                                        navController.navigate("${SalomScreens.ONE_DAYS.name}/${creditUi.date}")
                                    is CreditPaymentUiModel.SimpleCredit ->
                                        navController.navigate("${SalomScreens.CREDIT_DETAIL_INFO.name}/${creditUi.id}")
                                    is CreditPaymentUiModel.TipsCredit ->
                                        navController.navigate("${SalomScreens.CREDIT_DETAIL_INFO.name}/${creditUi.id}")
                                }
                            }
                        )
                    }
                }
            )
        }

    }

}

// Credits payments section: the repayments header, the all-payments link,
// the horizontal list of credit payments and the optional how-to-pay prompt.
@Composable
fun CreditsPaymentsSection(
    credits: List<CreditPaymentUiModel>,
    showHowToPay: Boolean,
    onClick: (CreditPaymentUiModel) -> Unit,
    onHowToPayClose: () -> Unit,
    onHowToPayClicked: () -> Unit,
    allRepaymentsClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading and the all-payments link sit at opposite ends of one row. Only the link is
        // clickable, and it calls allRepaymentsClicked.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.repayments),
                style = AlifTheme.typography.subtitle1,
                color = AlifTheme.colors.basic500,
            )
            Text(
                text = stringResource(id = R.string.all_payments),
                style = AlifTheme.typography.body1,
                color = AlifTheme.colors.primary500,
                modifier = Modifier.clickable { allRepaymentsClicked() },
            )
        }
        // This row scrolls horizontally inside the parent's vertical scroll. Each item is a
        // CreditItem sharing the same click handler. An empty list leaves just the row's padding.
        LazyRow(modifier = Modifier.padding(vertical = 12.dp, horizontal = 4.dp)) {
            items(credits) {
                CreditItem(it, onClick)
            }
        }
        // The prompt appears only while showHowToPay is true. Its close action calls
        // onHowToPayClose, which CreditsMainScreen turns into setting the view model's
        // onHowToPayClose flag to true.
        if (showHowToPay) {
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Transparent,
            ) {
                Prompt(
                    text = stringResource(R.string.credits_how_to_pay_btn),
                    onCloseClicked = { onHowToPayClose() },
                    onClicked = { onHowToPayClicked() }
                )
            }
        }
    }
}

/**
 * A card linking to the FAQ for the current tab. The FIRST tab uses the salom title and question
 * image; any other tab uses the cash title and cash image. Both share one description. The card
 * keeps no state: mode alone decides both the look and the bundle sent on click.
 */
@Composable
fun FaqBtn(
    mode: TabsVariableActiveItem,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    val (title, description, image) =
        if (mode == TabsVariableActiveItem.FIRST)
            Triple(
                R.string.credits_faq_btn_salom_title,
                R.string.credits_faq_btn_descrption,
                R.drawable.question_icon
            )
        else
            Triple(
                R.string.credits_faq_btn_cash_title,
                R.string.credits_faq_btn_descrption,
                R.drawable.credits_cash_faq
            )
    val view = LocalView.current
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(109.dp)
            .clickable {
                // The bundle follows the same tab split: titleId, a fixed sectionID per tab, and
                // expandQuestion false. The FIRST tab's titleId matches its card title. The other
                // tab sends R.string.cash_loan rather than its card title.
                navigationDispatcher(
                SalomNavigationIntent.NavigateFaqFragment(
                    if(mode==TabsVariableActiveItem.FIRST)
                        bundleOf("titleId" to R.string.credits_faq_btn_salom_title,
                            "sectionID" to 39,"expandQuestion" to false)
                    else
                        bundleOf("titleId" to R.string.cash_loan,
                            "sectionID" to 10,"expandQuestion" to false)
                    )
                )
            },
        shape = RoundedCornerShape(8.dp),
        color = Color.Transparent,
        border = BorderStroke(2.dp, AlifTheme.colors.surface400),
        elevation = 0.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is pinned to the right end at 160dp wide and full height, stretched with
            // FillBounds. The text column is composed after it, so where they overlap the text is
            // drawn on top.
            Image(
                painter = painterResource(image),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .width(160.dp),
                contentScale = ContentScale.FillBounds
            )

            // The text is kept within 65% of the card width, which keeps most of it left of the
            // image.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.65f)
                    .padding(start = 14.dp, end = 0.dp, top = 14.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(title),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1,
                    modifier = Modifier.padding(bottom = 3.dp)
                )
                Text(
                    text = stringResource(description),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2,
                )
            }
        }
    }
}

/**
 * A fixed list of four benefit rows under a heading, all taken from string resources, in the order
 * shown. Body uses it only in the no-limit layout.
 */
@Composable
fun HavingLimitBenefits() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.credits_having_limit_benefits_title),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2,
            modifier = Modifier.padding(vertical = 8.dp)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_cash_credit_title),
            stringResource(R.string.credits_having_limit_benefits_cash_credit_desc)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_convenient_purchase_title),
            stringResource(R.string.credits_having_limit_benefits_convenient_purchase_desc)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_installment_purchase_title),
            stringResource(R.string.credits_having_limit_benefits_installment_purchase_desc)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_easy_redemption_title),
            stringResource(R.string.credits_having_limit_benefits_easy_redemption_desc)
        )
    }
}

// Credits summary header: background image, the title row with the optional
// "all instalments" link, and the totals block.
@Composable
fun Header(
    totalLoanBalance: List<AmountModel>,
    totalMonthlyPayment: List<AmountModel>,
    hasNoCredits: Boolean,
    salomIsActive: Boolean,
    onAllCreditsClicked: () -> Unit,
) {
    // The image uses matchParentSize, so the background stretches to the height the Column
    // measures instead of deciding that height itself.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.ident_fagmetn_header_bg),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 70dp gap sits above the title row.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(70.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(id = R.string.home_credit),
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.display3,
                )
                // The all-instalments link appears only when hasNoCredits is true. It goes to the
                // repayments screen through onAllCreditsClicked.
                if (hasNoCredits){
                    Text(
                        text = stringResource(id = R.string.credits_mainscreen_all_instalments),
                        modifier = Modifier.clickable { onAllCreditsClicked() },
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.body1,
                    )
                }
            }

            // This spacer is sized by padding: 12dp on every side of an empty spacer gives 24dp of
            // height.
            Spacer(modifier = Modifier.padding(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AlifTheme.colors.surface50, shape = RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                // Inactive takes precedence: an inactive salom shows the activation text even when
                // it has credits. Only an active salom with credits shows the two amount lists.
                when {
                    !salomIsActive -> {
                        Text(
                            text = stringResource(id = R.string.tranche_total_balance),
                            color = AlifTheme.colors.surface100,
                            style = AlifTheme.typography.body1,
                        )
                        Text(
                            text = stringResource(id = R.string.salom_activation_confirm),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.title1,
                        )
                    }

                    hasNoCredits -> {
                        Text(
                            text = stringResource(id = R.string.tranche_total_balance),
                            color = AlifTheme.colors.surface100,
                            style = AlifTheme.typography.body1,
                        )
                        Text(
                            text = stringResource(id = R.string.credits_no_active_credits),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.title1,
                        )
                    }
                    else -> {
                        // The balance list and the monthly payment list are each shown as a label
                        // over a sideways-scrolling row, separated by a divider.
                        HeaderTotalAmounts(
                            stringResource(id = R.string.tranche_total_balance),
                            totalLoanBalance
                        )
                        Divider(
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = AlifTheme.colors.surface75,
                            thickness = 1.dp
                        )
                        HeaderTotalAmounts(
                            stringResource(id = R.string.credits_monthly_payment_amount),
                            totalMonthlyPayment
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(35.dp))
        }
        // A 15dp strip in the screen background colour, with rounded top corners, covers the
        // bottom edge of the header. The content below therefore seems to start with rounded
        // corners. The 35dp spacer above keeps the totals clear of the strip.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(15.dp),
            shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            color = AlifTheme.colors.background,
            content = {}
        )
    }
}

// Composables of the credits main screen: the header with total amounts,
// the history button and a limit benefit row.

@Composable
internal fun HeaderTotalAmounts(
    amountText: String,
    amounts: List<AmountModel>
) {
    // Read once here and used by every item, so all items in the row share this Context.
    val context = LocalContext.current
    // The label sits above the amounts, outside the scrolling row, so it stays in place when the
    // amounts are scrolled.
    Text(
        text = amountText,
        color = AlifTheme.colors.surface100,
        style = AlifTheme.typography.body3
    )
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp),
    ) {
        // Each AmountModel gets its own text, 25dp apart. The row scrolls sideways when they do
        // not fit. An empty list shows the label alone.
        items(amounts) { amountModel ->
            val headerAmount = buildString {
                // The amount is formatted by Utils.currencyFormatter and followed by a single
                // space before the sign.
                append(Utils.currencyFormatter(amountModel.amount))
                append(" ")
                // The dollar sign is shown as its currency code
                append(Utils.getCurrencySign(context, amountModel.currency).replace("$", "USD"))
            }
            Text(
                text = headerAmount,
                modifier = Modifier
                    .padding(end = 25.dp),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.title1
            )
        }
    }
}

/**
 * A full-width, 48dp tall row that is clickable as a whole. It holds a circular history icon and
 * two lines of text, and the click is passed straight to onClick. Every layout of Body places it
 * near the end of its column.
 */
@Composable
internal fun HistoryBtn(
    onClick : () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Surface(
            modifier = Modifier
                .size(48.dp),
            shape = CircleShape,
            color = AlifTheme.colors.primary400
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_history_credits),
                contentDescription = "",
                modifier = Modifier
                    .padding(12.dp)
            )
        }
        // The column fills the row's height so that Center can line the two texts up vertically
        // against the 48dp icon.
        Column(
            modifier =  Modifier
                .padding(start = 12.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.credits_payment_history),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            Text(
                text = stringResource(id = R.string.credits_track_payments),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body3
            )
        }
    }
}

/**
 * One benefit row: a small dash icon in the primary tint, with the title and description stacked
 * beside it. Each row has 8dp of vertical padding.
 */
@Composable
fun LimitBenefitItem(
    title : String,
    description : String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_dash),
            contentDescription = "",
            modifier = Modifier
                .width(15.dp)
                .height(16.dp),
            tint = AlifTheme.colors.primary500,
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
            Text(
                text = description,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
        }
    }
}

// The limits section of the credits main screen: shows the salom or tips limit,
// its usage and the action button.
@Composable
fun LimitsSection(
    limitInfo: CreditLimitInfo,
    tabsVariableActiveItemState: TabsVariableActiveItem,
    navController: NavController,
    getLoanClicked: (TabsVariableActiveItem) -> Unit
) {
    val context = LocalContext.current
    // Available, total and used amounts for the active tab: the top-level limit fields for FIRST,
    // the tipsLimit fields otherwise. Only the non-FIRST block reads these three values; the FIRST
    // block shows amounts from durationSlide.
    val amount = if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST)
        Triple(
            limitInfo.availableAmount,
            limitInfo.totalLimitAmount,
            limitInfo.usedAmount
        )
    else Triple(
        limitInfo.tipsLimit.availableAmount,
        limitInfo.tipsLimit.totalLimitAmount,
        limitInfo.tipsLimit.usedAmount
    )
    val availableAmount = amount.first

    val totalLimitAmount = amount.second
    val usedAmount = amount.third
    // The slider position is state held here and passed down to LimitsServiceSlider, which reports
    // changes back through the lambda. It starts at 0 and is lost when this section leaves
    // composition.
    var sliderPosition by remember { mutableStateOf(0f) }

    Log.d("CreditsMainScreen", "$sliderPosition sliderPosition")
    // Five entries give CirclePoints five dots, one for each slider stop from 0 to 4. Only the
    // number of entries is used.
    val data = listOf<Int>(1, 2, 3, 4, 5)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AlifTheme.colors.surface400,
                RoundedCornerShape(
                    size = 8.dp
                )
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The FIRST tab puts salomNumber into the salom limit title; other tabs use the tips
        // title. Both are upper-cased.
        Text(
            if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST) stringResource(
                R.string.credits_salom_limit_title,
                limitInfo.salomNumber
            ).uppercase() else stringResource(R.string.credits_tips_limits_title).uppercase(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.caps
        )

        Divider(
            color = AlifTheme.colors.surface300,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            thickness = 1.dp
        )

        if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This is the slide entry at the slider index: position 2.0 picks
                // durationSlide[2]. It is null when durationSlide is null, and the remaining
                // amount then falls back to 0.
                val selectedIndex =
                    limitInfo.salomLimitsService.durationSlide?.get(sliderPosition.toInt())
                val amount = selectedIndex?.remainingAmount ?: 0
                // The remaining amount is formatted with Utils.diramToSomoni from its string form.
                // The non-FIRST tab instead uses formattedAmount with limitInfo.currency.
                val formattedAmount = Utils.diramToSomoni(context, amount.toString())
                if (limitInfo.salomIsActive) {
                    // The duration row and slider need three things: an active salom, a limit, and
                    // a durationSlide list with an entry for every position the slider reaches, 0
                    // to 4.
                    if (!limitInfo.hasNoLimit && limitInfo.salomLimitsService.durationSlide != null) {
                        // The initial amount of the selected slide is shown as the larger figure
                        // under the duration row.
                        val totalAmount =
                            limitInfo.salomLimitsService.durationSlide!![sliderPosition.toInt()].initialAmount
                        val formattedTotalAmount =
                            Utils.diramToSomoni(context, totalAmount.toString())

                        val duration =
                            limitInfo.salomLimitsService.durationSlide!![sliderPosition.toInt()].duration
                        val durationType =
                            limitInfo.salomLimitsService.durationSlide!![sliderPosition.toInt()].durationType
                        // Duration and its type are formatted by the salom data Utils, which is a
                        // different Utils from the core one used for the amounts.
                        val format =
                            tj.alif.mobi.salom.data.utils.Utils.formattedDuration(
                                duration,
                                durationType,
                                LocalContext.current
                            )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {

                                Text(
                                    stringResource(R.string.limits_service_assigned_limit_for),
                                    style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.basic300,
                                )
                                Spacer(modifier = Modifier.padding(start = 4.dp))
                                Text(
                                    format,
                                    style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.basic500,
                                )
                            }
                            // The info icon navigates to the LIMITS_INFORMATION_SCREEN route.
                            IconButton(
                                onClick = {
                                    navController.navigate("LIMITS_INFORMATION_SCREEN")
                                },
                                modifier = Modifier.size(22.dp)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.alif_ic_info_24px),
                                    contentDescription = null,
                                    tint = AlifTheme.colors.basic300
                                )
                            }
                        }

                        Spacer(modifier = Modifier.padding(top = 5.dp))
                        Text(
                            formattedTotalAmount,
                            style = AlifTheme.typography.subtitle2,
                            color = AlifTheme.colors.basic500,
                        )
                        Spacer(modifier = Modifier.padding(top = 10.dp))
                        // Moving the slider updates sliderPosition. That recomposes this section
                        // and re-reads every durationSlide field at the new index.
                        LimitsServiceSlider(
                            sliderPosition, { value ->
                            sliderPosition = value
                        },
                            data
                        )
                    }
                }

                Spacer(modifier = Modifier.padding(top = 10.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(R.string.salom_limit),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic300,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                    // Shows the remaining amount of the selected slide, or the no-limit text when
                    // hasNoLimit is true. This block is also shown for an inactive salom.
                    Text(
                        if (limitInfo.hasNoLimit)
                            stringResource(R.string.credits_have_no_limit)
                        else
                            formattedAmount, style = AlifTheme.typography.body1,
                        color = AlifTheme.colors.basic500,
                    )
                }
            }
        }

        // Non-FIRST tab: the tips available amount with limitInfo.currency, followed by the usage
        // bar and figures when they apply.
        if (tabsVariableActiveItemState != TabsVariableActiveItem.FIRST) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.salom_limit),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
                // The no-limit text replaces the amount whenever hasNoLimit is true, whatever the
                // amounts hold.
                val value: String =
                    if (limitInfo.hasNoLimit) stringResource(R.string.credits_have_no_limit) else formattedAmount(
                        context,
                        availableAmount,
                        limitInfo.currency
                    )
                Text(
                    value,
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.basic500,
                )
            }
            // The usage bar and the used and total figures are shown only for an active salom that
            // has a limit.
            if (limitInfo.salomIsActive && !limitInfo.hasNoLimit) {
                // The amounts are strings parsed here. A parse failure is caught and shown as 0,
                // and 0 divided by 0 gives NaN, which is also shown as 0. For example, used 250 of
                // a total of 1000 gives 0.25.
                val progress = try {
                    val result = usedAmount.toFloat() / totalLimitAmount.toFloat()
                    if (result.isNaN()) 0f else result
                } catch (_: Exception) {
                    0f
                }
                AlifProgressBar(
                    progress = progress,
                    modifier = Modifier.padding(top = 16.dp, bottom = 10.dp)
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(id = R.string.credits_limit_used),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic200,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )
                        // Used and total are shown through formattedAmount with
                        // limitInfo.currency, the same as the available amount above.
                        Text(
                            text = formattedAmount(
                                context,
                                usedAmount,
                                limitInfo.currency
                            ),
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.basic500
                        )
                    }
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(id = R.string.credits_total_limit),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic200,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )
                        Text(
                            text = formattedAmount(
                                context,
                                totalLimitAmount,
                                limitInfo.currency
                            ),
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.basic500
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The title is picked by priority. An inactive salom gets the activation text whatever the
        // tab. Otherwise the FIRST tab gets the literal partners label, and other tabs get the
        // cash-credit text.
        val buttonTitle = if (!limitInfo.salomIsActive)
            stringResource(R.string.salom_active_card)
        else if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST)
            "Партнёры для покупки"
        else stringResource(R.string.credits_become_credit_as_cash)

        // No button is shown at all when hasNoLimit is true. The click passes the current tab, so
        // each caller in Body can branch on it.
        if (!limitInfo.hasNoLimit)
            CompactFillWidthBtn(text = buttonTitle, onClick = { getLoanClicked(tabsVariableActiveItemState) })
    }
}

/**
 * A pill-shaped stepped slider: the dots from CirclePoints under a Material3 Slider with a custom
 * thumb and track. The position is hoisted: the caller passes sliderPosition in and receives each
 * change through sliderPositionChanged.
 */
@Composable
fun LimitsServiceSlider(
    sliderPosition: Float,
    sliderPositionChanged: (position: Float) -> Unit,
    limits: List<Int>
) {
    Card(
        shape = RoundedCornerShape(60.dp),
        backgroundColor = AlifTheme.colors.special400,
        modifier = Modifier
            .padding(start = 2.dp, top = 5.dp, end = 2.dp, bottom = 5.dp)
            .height(35.dp),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            // The dots are composed first in the Box, so they lie beneath the slider's track and
            // thumb.
            CirclePoints(limits)

            // SliderState is created once with 3 steps over the range 0 to 4, which gives five
            // stops at 0, 1, 2, 3 and 4. The initial value is used only on the first composition.
            val sliderState = remember { SliderState(sliderPosition, 3, 0f..4f) }
            // The position is copied in on every recomposition, so the state follows the caller's
            // value rather than keeping its own.
            sliderState.value = sliderPosition
            Slider(
                state = sliderState,
                onValueChange = { sliderPositionChanged(it) },
                thumb = {
                    Card(
                        modifier = Modifier
                            .size(20.dp)
                            .progressSemantics(),
                        shape = RoundedCornerShape(60.dp),
                        backgroundColor = Color.White,
                        elevation = 1.dp
                    ) {}
                },
                track = { sliderState ->
                    val percentage = sliderState.value / 4
                    val color = AlifTheme.colors.basic500
                    val backgroundColor = AlifTheme.colors.primary500.copy(alpha = .2f)
                    BoxWithConstraints(
                        Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                    ) {
                        // A full-width background bar in the primary colour at 20% alpha.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(3.dp)
                                .background(color = backgroundColor)
                        )
                        // The filled part spans value / 4 of the width, drawn over the faint bar.
                        // For example, a value of 3 fills 75%, and 0 draws no fill.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(percentage)
                                .height(3.dp)
                                .background(color = color)
                                .align(Alignment.CenterStart)
                        )
                    }
                }
            )
        }

    }
}

/**
 * A card for a blocked salom. It shows the salom limit title with salomNumber, then the blocked
 * heading and description. Spacers give 20dp at the top and bottom and separate the texts.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@Composable
fun SalomBlockedMessage(salomNumber: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AlifTheme.colors.surface400,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.credits_salom_limit_title, salomNumber),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.caps
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.credits_limit_is_blocked_title),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.credits_limit_is_blocked_desc),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Returns the formatted amount, a space and the currency sign for currencyString. Unlike
 * CreditItem and HeaderTotalAmounts, it does not replace the dollar sign with USD, so dollar
 * amounts keep the symbol.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
private fun formattedAmount(context: Context, amount: String, currencyString: String) =
    (Utils.currencyFormatter(amount) + " " + Utils.getCurrencySign(
        context,
        currencyString
    ))
