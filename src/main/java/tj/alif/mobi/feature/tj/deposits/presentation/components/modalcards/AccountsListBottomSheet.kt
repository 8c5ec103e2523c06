/*
 * Renders a bottom sheet card that lists deposit and saving accounts, marks one of them as
 * selected, and reports taps back to the caller. The state supplies the list, the transfer
 * direction and the two candidate accounts. Each row is a BetweenAccountsModalCardItem whose click
 * passes that row's account to onClick. The sheet keeps no state of its own, so a new selection
 * appears only when the caller passes a new uiState.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.BetweenAccountsModalCardItem
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.AccountsListBottomSheetState

@Composable
internal fun AccountsListBottomSheet(uiState: AccountsListBottomSheetState, onClick:(depositsAndSavingAccounts:DepositsAndSavingAccounts)-> Unit) {

    // The !! throws a NullPointerException during composition if the list is null, so callers must
    // fill it before showing the sheet; an empty list just shows the title with no rows.
    val depositAccountList = uiState.depositAccountList!!

    // Only the top two corners are rounded and the bottom corners stay square.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        backgroundColor = AlifTheme.colors.surface500
    ) {

        // Box overlays its children, so the Column's own 25dp top padding, not the elements before
        // it, places the title below the handle line.
        Box(contentAlignment = Alignment.TopStart) {

            Spacer(modifier = Modifier.padding(top = 12.dp))
            UiUtils.BottomSheetTopCenterLine()

            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(R.string.deposits_home_screen_title),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )

                Spacer(modifier = Modifier.padding(top = 20.dp))

                // Rows are composed lazily, and each row's selected flag comes from == against the
                // state's account, so matching relies on the equals of DepositsAndSavingAccounts.
                LazyColumn(content = {
                    items(depositAccountList) { itemAccount ->
                        Spacer(modifier = Modifier.padding(top = 6.dp))
                        // Selected account depends on the transfer direction; anything but top-up compares with the withdrawal account
                        BetweenAccountsModalCardItem(
                            itemAccount,
                            if (uiState.accountType == TransferBetweenAccountType.top_up)
                                itemAccount == uiState.accountTopUp
                            else
                                itemAccount == uiState.accountWithdrawal,
                            onItemClick = { onClick(itemAccount) })
                        // A 6dp spacer above and below each row leaves 12dp between neighbouring
                        // rows.
                        Spacer(modifier = Modifier.padding(top = 6.dp))
                    }
                })
            }
        }
    }
}
