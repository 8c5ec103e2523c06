/*
 * Renders one selectable row for a deposit or savings account in a chooser list: an icon, a text
 * column with name, contract line and formatted balance, and a radio button at the end. The
 * composable keeps no selection state of its own. The caller passes whether the row is selected
 * and receives the tapped item through the callback, so the caller decides which account is
 * chosen.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.components.AlifRadioButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

@Composable
fun BetweenAccountsModalCardItem(
    item: DepositsAndSavingAccounts,
    selected: Boolean,
    onItemClick: (DepositsAndSavingAccounts) -> Unit
) {
    // Remembered so the same interaction source survives recomposition of this row instead of
    // being recreated each time.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping anywhere in the row and tapping the radio button both report the same item, so
    // either gesture selects it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                onClick = { onItemClick(item) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AccountChooserIcon(item)
        Spacer(modifier = Modifier.padding(start = 10.dp))
        Column() {
            // Fall back to a generic account name when no display name is set
            val displayName = if (item.display_name.isNullOrEmpty()) {
                // Only saving accounts get the saving-account fallback name; every other type,
                // including unrecognised ones, falls back to the deposit-account name.
                if (item.account_type == "saving_account") {
                    stringResource(id = R.string.deposits_saving_account_name)
                } else {
                    stringResource(id = R.string.deposits_deposit_account_name)
                }
            } else {
                item.display_name
            }
            Text(
                text = displayName,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )

            Spacer(modifier = Modifier.padding(top = 5.dp))

            // Builds the secondary line from the account type. For example, a term_deposit with
            // contract number 123 becomes the term-deposit label followed by " № 123", a
            // saving_account becomes "№ 123", and an unrecognised type shows the bare contract
            // number.
            val depositStatus = when(item.account_type){
                "term_deposit" ->  stringResource(id = R.string.deposits_muhlatnok_name) + " № " +  item.contract_number
                "on_demand_deposit" ->  stringResource(id = R.string.deposits_dilhoh_name) + " № " +  item.contract_number
                "saving_account" ->  "№ " + item.contract_number
                else -> item.contract_number
            }

            // A fixed 200dp width with one line and ellipsis keeps a long label from pushing the
            // radio button off the row.
            Text(
                text = depositStatus,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .width(200.dp),
            )

            Spacer(modifier = Modifier.padding(top = 5.dp))

            // The balance is turned into a string before formatting, together with its currency
            // and the current context.
            Text(
                text = Utils.currencyFormatter(LocalContext.current, item.balance.toString(), item.currency),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )

        }
        // This weighted spacer takes up the remaining width, so the radio button sits at the far
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        AlifRadioButton(
            checked = selected,
            onClick = { onItemClick(item) },
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
        )
    }
}
