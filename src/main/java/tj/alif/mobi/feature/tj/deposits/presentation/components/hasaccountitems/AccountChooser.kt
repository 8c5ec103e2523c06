/*
 * Draws one selectable row for a deposit or saving account in a chooser list. AccountChooserItem
 * builds a clickable card with three parts: an icon tile from AccountChooserIcon on the left, a
 * column with the account name, contract line and formatted balance, and an info button on the
 * right. The tile colour, picture and texts all branch on the account_type string. The card and
 * the info button both pass the same item to onItemClick.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.getBackground
import tj.alif.mobi.feature.tj.deposits.data.utils.getColorByAccountType

/**
 * As a RowScope extension it can align itself vertically inside the caller's Row, so it can only
 * be called from a Row's content.
 */
@Composable
fun RowScope.AccountChooserIcon(item: DepositsAndSavingAccounts) {
    // Fixed 100x70 dp tile tinted by getColorByAccountType for the item's type.
    Card(
        modifier = Modifier
            .width(100.dp)
            .height(70.dp)
            .align(Alignment.CenterVertically),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = getColorByAccountType(item.account_type),
        elevation = 0.dp,
    ) {
        // The three known types get a padded icon: the bank picture for saving_account and the
        // deposit picture for the two deposit types. Any other type fills the whole tile with the
        // picture from getBackground.
        when (item.account_type) {
            "term_deposit",
            "on_demand_deposit",
            "saving_account",
                -> Image(
                painter = painterResource(
                    if (item.account_type != "saving_account") R.drawable.ic_deposit_account_deposits
                    else R.drawable.ic_bank_account_deposits
                ),
                contentDescription = "",
                modifier = Modifier.padding(
                    start = 30.dp,
                    top = 16.dp,
                    end = 30.dp,
                    bottom = 16.dp
                )
            )
            else -> Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(item.getBackground()),
                contentDescription = ""
            )
        }
    }
}

/**
 * A Card that takes onClick is an experimental Material API, so the opt-in is needed for it to
 * compile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountChooserItem(
    item: DepositsAndSavingAccounts,
    onItemClick: (DepositsAndSavingAccounts) -> Unit
) {
    Card(
        onClick = { onItemClick(item) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.surface400,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AccountChooserIcon(item)
            Spacer(Modifier.padding(start = 10.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When display_name is null or empty, a localized fallback is shown. It is the
                // saving-account name for "saving_account" and the deposit-account name for every
                // other type, unknown types included.
                Text(
                    if (item.display_name.isNullOrEmpty()) {
                        if (item.account_type != "saving_account")
                            stringResource(R.string.deposits_deposit_account_name)
                        else stringResource(R.string.deposits_saving_account_name)
                    } else item.display_name,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                Spacer(Modifier.padding(top = 5.dp))
                // Term and on-demand deposits put their localized product name and "№" before the
                // contract number, and saving accounts put only "№". For example, a saving_account
                // with contract_number "123" shows "№ 123". Other types show the raw contract
                // number, cut to one line with an ellipsis inside a fixed 200 dp width.
                Text(
                    text = when (item.account_type) {
                        "term_deposit" -> stringResource(R.string.deposits_muhlatnok_name) + " № " + item.contract_number
                        "on_demand_deposit" -> stringResource(R.string.deposits_dilhoh_name) + " № " + item.contract_number
                        "saving_account" ->"№ " + item.contract_number
                        else -> item.contract_number
                    },
                    modifier = Modifier.padding(end = 6.dp).width(200.dp),
                    color = AlifTheme.colors.basic300,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AlifTheme.typography.body3
                )
                Spacer(Modifier.padding(top = 5.dp))
                // The balance is turned into a string and then formatted together with its
                // currency, using the current Compose context.
                Text(
                    Utils.currencyFormatter(LocalContext.current, item.balance.toString(), item.currency),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
            }
            // This weighted spacer takes all the remaining width, which pushes the info button to
            // the card's right edge.
            Spacer(Modifier.weight(1f))
            // This button calls the same onItemClick as the card itself; there is no separate info
            // action.
            IconButton(
                onClick = { onItemClick(item) }) {
                Icon(painterResource(id = R.drawable.ic_info), contentDescription = "")
            }
        }
    }
}
