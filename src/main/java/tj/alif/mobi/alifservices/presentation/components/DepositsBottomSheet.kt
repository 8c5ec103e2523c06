/*
 * Renders a bottom sheet listing a customer's active accounts, built from an optional payload of
 * saving accounts and deposits. Saving accounts are cut down to active TJS ones with shortened
 * contract numbers, deposits to active ones. The combined list feeds a lazy column under a fixed
 * title. Each row reports its tap through the caller's callback.
 */
package tj.alif.mobi.alifservices.presentation.components

import androidx.compose.foundation.layout.Arrangement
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

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.deposits.AccountStatusTypes
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils

@Composable
fun DepositsBottomSheet(
    payload: DepositsAndAccountsListPayload?,
    itemClicked: (DepositsAndSavingAccounts) -> Unit
) {
    // The result is null when the payload or its saving_accounts is null. substringBefore keeps
    // only the text before the first slash, so "123/45" becomes "123". A number without a slash is
    // left whole. The copied item, not the payload's original, is what a click later passes on.
    val savingAccounts = payload?.saving_accounts
        ?.filter { it.currency == Currency.TJS.name }
        ?.map { item ->
            item.copy(
                contract_number = item.contract_number.substringBefore('/')
            )
        }
        ?.filter { it.status == AccountStatusTypes.active.name }
    // Deposits are filtered by status only; unlike saving accounts, their currency and contract
    // numbers are left as they are.
    val deposits = payload?.deposits?.filter { it.status == AccountStatusTypes.active.name }

    // Show both lists together when both are present, otherwise whichever one exists
    val accounts = if (savingAccounts != null && deposits != null) {
        // Saving accounts come first in the list, followed by deposits.
        savingAccounts + deposits
    } else {
        // This is null only when both lists are null; an empty list still renders an empty column.
        savingAccounts ?: deposits
    }

    // Only the top corners are rounded, so the card reads as a sheet rising from the screen's
    // bottom edge.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        backgroundColor = AlifTheme.colors.surface500
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.padding(top = 12.dp))
            UiUtils.BottomSheetTopCenterLine()
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(
                        top = 16.dp,
                        start = 16.dp
                    ),
                    text = stringResource(R.string.deposits_home_screen_title),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
                Spacer(modifier = Modifier.padding(top = 20.dp))
                // With a null list, only the handle line and title are shown.
                accounts?.let {
                    LazyColumn {
                        items(it) { item ->
                            DepositAccountItem(item) { account -> itemClicked(account) }
                        }
                    }
                }
            }

        }
    }
}
