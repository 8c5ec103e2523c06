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

// Lays out the credits screen for each limit state: blocked, inactive, no limit,
// no credits, and the default case.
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
    // One tab state is shared by every branch and starts on FIRST. A tab picked in one layout
    // stays selected if the limit state moves to another branch on recomposition.
    val activeTabState = remember { mutableStateOf(TabsVariableActiveItem.FIRST) }
    val context = LocalContext.current
    // pullRefresh reacts to nested scroll from its child. The vertically scrolling Column supplies
    // those events even when its content is shorter than the screen.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Branch order sets priority. A blocked Salom wins over every other flag, and each
            // later branch is reached only when all earlier conditions are false.
            when {
                salomLimitInfo.salomIsBlocked -> {
                    CreditsPaymentsSection(
                        credits = credits,
                        showHowToPay = showHowToPay,
                        onCreditPaymentItemClicked = onCreditPaymentItemClicked,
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
                            thickness = 0.5.dp
                        )

                        SalomBlockedMessage(salomLimitInfo.salomNumber)

                        Spacer(modifier = Modifier.height(24.dp))

                        HistoryBtn(historyBtnClicked)

                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    // Placed outside the padded Column, so the help block spans the full width
                    // without the 16 dp side padding.
                    HelpComponent(openSupport = {
                        navigationDispatcher(SalomNavigationIntent.OpenSupportOnlineChat)
                    })

                    Spacer(modifier = Modifier.height(50.dp))
                }

                // An inactive, unblocked Salom gets the activation prompt. The loan button in this
                // layout leads to activation rather than a loan.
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

                        // This branch shows no tabs, so the value passed is FIRST unless a tab was
                        // switched while another branch was showing.
                        LimitsSection(
                            limitInfo = salomLimitInfo,
                            tabsVariableActiveItemState = activeTabState.value,
                            navController = navController,
                            getLoanClicked = {
                                navigationDispatcher(SalomNavigationIntent.NavigateActiveSalom)
                            }
                        )

                        Spacer(modifier = Modifier.height(17.dp))

                        FaqBtn(
                            item = activeTabState.value,
                            function = navigationDispatcher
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

                // Reached only when Salom is unblocked and active, since the two earlier branches
                // catch the other cases.
                salomLimitInfo.hasNoLimit -> {

                    // Here the payments list is shown only when it has entries. The blocked and
                    // default branches pass it on without this check.
                    if (credits.isNotEmpty()) {
                        CreditsPaymentsSection(
                            credits = credits,
                            showHowToPay = showHowToPay,
                            onCreditPaymentItemClicked = onCreditPaymentItemClicked,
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

                        HavingLimitBenefits()

                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    HelpComponent(openSupport = {
                        navigationDispatcher(SalomNavigationIntent.OpenSupportOnlineChat)
                    })

                    Spacer(modifier = Modifier.height(50.dp))

                }

                // Reached only when Salom is unblocked, active and has a limit, but the user holds
                // no credits.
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
                            firstTab = stringResource(R.string.instalment),
                            secondTab = stringResource(R.string.credits_tips_cash)
                        ) {
                            // Updating the shared state recomposes LimitsSection and FaqBtn with
                            // the newly chosen tab.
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
                                    // With no credits, the first tab opens the QR scanner. The
                                    // branch with credits sends the same tab to the merchants map
                                    // instead.
                                    navigationDispatcher(SalomNavigationIntent.NavigateQrScannerFragment)
                                } else {
                                    // This route string must match a destination in the graph used
                                    // by navController. Otherwise navigate throws
                                    // IllegalArgumentException.
                                    navController.navigate("CASH_LOAN_MAIN_SCREEN")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        FaqBtn(
                            item = activeTabState.value,
                            function = navigationDispatcher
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
                    CreditsPaymentsSection(
                        credits = credits,
                        showHowToPay = showHowToPay,
                        onCreditPaymentItemClicked = onCreditPaymentItemClicked,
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
                        TabsVariable(
                            activeItem = activeTabState.value,
                            firstTab = stringResource(R.string.instalment),
                            secondTab = stringResource(R.string.credits_tips_cash)
                        ) {
                            // Same shared state as the other tabbed branch, so the selection
                            // carries over between the two layouts.
                            activeTabState.value = it
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        stringResource(R.string.in_development)

                        LimitsSection(
                            limitInfo = salomLimitInfo,
                            tabsVariableActiveItemState = activeTabState.value,
                            navController = navController,
                            getLoanClicked = {
                                val merchantsMapsArg = MapsArg(MapsType.MERCHANTS.type)
                                if (it == TabsVariableActiveItem.FIRST) {
                                    // The receiving side has to read the MapsArg from the same
                                    // "mapsArgs" bundle key. The argument is built fresh on each
                                    // click.
                                    navigationDispatcher(
                                        SalomNavigationIntent.NavigateMapkitFragment(
                                            bundleOf("mapsArgs" to merchantsMapsArg)
                                        )
                                    )
                                } else {
                                    // The same route string as the no-credits branch. Both must
                                    // change together with the graph destination.
                                    navController.navigate("CASH_LOAN_MAIN_SCREEN")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        FaqBtn(
                            item = activeTabState.value,
                            function = navigationDispatcher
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
        // Declared after the Column so the Box draws it on top of the content, centred at the top
        // edge.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AlifTheme.colors.primary500,
            scale = true
        )
    }
}
