/*
 * Renders the body of a collapsing-toolbar deposit account screen: a card with a tab row above the
 * content of the selected tab. The selected index comes from a caller-supplied State. Tab clicks
 * only call the view model's updateTabIndex, so both the highlight and the body follow whatever
 * that state holds. The history tab's callbacks write the shared currentBottomSheet and
 * historyTransactionId states before calling openSheet, so the sheet sees the new values when it
 * opens.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.Job
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.data.utils.HistoryBottomSheetType
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.AboutAccountTab
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.OperationsTab
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.HistoryTab
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.HistoryViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositAccountDetailState

/**
 * Implements a composable function type taking the scaffold scope, so an instance can be passed
 * where the scaffold expects its body lambda. All data, states and callbacks are fixed at
 * construction.
 */
class DepositAccountDetailContent(private val depositDetailState: DepositAccountDetailState,
                                  private val depositsModel: DepositsAndSavingAccounts?,
                                  private val depositAccountDetailViewModel: DepositAccountDetailViewModel,
                                  private val navController: NavController,
                                  private val viewModelHistory: HistoryViewModel,
                                  private val accountId: String,
                                  private val historyIconUrl: String,
                                  private val currentBottomSheet: MutableState<HistoryBottomSheetType>,
                                  private val openSheet: () -> Job,
                                  private val historyTransactionId: MutableState<String>,
                                  private val tabIndexState: State<Int>,
                                  private val context: Context): @Composable (CollapsingToolbarScaffoldScope) -> Unit {

    @Composable
    override fun invoke(scope: CollapsingToolbarScaffoldScope) {
        // Only the top corners are rounded (16 dp), and elevation is zero, so the card has no
        // shadow.
        Card(modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(topStart = 16.dp,
                topEnd = 16.dp),
            backgroundColor = AlifTheme.colors.background,
            elevation = 0.dp) {

            Column(modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The indicator indexes tabPositions with the current index. That index must be
                // below the number of titles returned by getTabs: for example, with three titles
                // an index of 3 would fall outside tabPositions and throw.
                TabRow(selectedTabIndex = tabIndexState.value,
                    backgroundColor = AlifTheme.colors.surface500,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            Modifier.tabIndicatorOffset(tabPositions[tabIndexState.value]))
                    },
                    tabs = {
                        depositAccountDetailViewModel.getTabs(context).forEachIndexed { index, item ->
                            Tab(
                                selected = tabIndexState.value == index,
                                onClick = { depositAccountDetailViewModel.updateTabIndex(index) },
                                text = {
                                    Text(
                                        text = item,
                                        fontSize = 16.sp,
                                        color = if(tabIndexState.value == index) AlifTheme.colors.primary500 else AlifTheme.colors.basic300)                                })
                        }
                    })

                // The when has no else branch, so an index outside 0 to 2 shows the tab row with
                // no content beneath it.
                when(tabIndexState.value){
                    // Index 0 shows the operations tab, which is given the nullable deposits model
                    // as it is.
                    0 -> OperationsTab(depositsModel, depositAccountDetailViewModel, navController)
                    // Each callback sets the sheet type, and the transaction id for a detail,
                    // before calling openSheet. This lets the sheet read the new values when it
                    // opens. With the order reversed, it could show the previous sheet or
                    // transaction.
                    1 -> HistoryTab(depositAccountDetailViewModel = depositAccountDetailViewModel,
                        viewModelHistory = viewModelHistory,
                        accountId = accountId,
                        historyIconUrl = historyIconUrl,
                        openAmountBottomSheet = {
                            currentBottomSheet.value = HistoryBottomSheetType.AmountBottomSheet
                            openSheet()
                        },
                        openHistoryDetail = { historyDetail ->
                            historyTransactionId.value = historyDetail.id
                            currentBottomSheet.value = HistoryBottomSheetType.HistoryDetailBottomSheet
                            openSheet()
                        })
                    // Index 2 shows the about-account tab, which gets only the navigation
                    // controller and the detail view model.
                    2 -> AboutAccountTab(navController, depositAccountDetailViewModel)
                }
            }
        }
        if (!depositDetailState.isEmpty) {
            depositDetailState.error?.length
        }
    }
}
