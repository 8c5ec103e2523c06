/*
 * Draws one clickable row for a deposit or savings account: a colored card with an icon on the
 * left, then the account name, contract number and formatted balance stacked in a column. The
 * account_type string picks the card color, the icon and the fallback name, and a tap passes the
 * same item back through onItemClick.
 */
package tj.alif.mobi.alifservices.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.alifservices.presentation.uiHelper.getColorByAccountType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.AccountTypes
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun DepositAccountItem(
    item: DepositsAndSavingAccounts,
    onItemClick: (DepositsAndSavingAccounts) -> Unit,
) {
    // The clickable sits outside the Row's padding, so taps on the 16dp side margins and 6dp
    // vertical margins also reach onItemClick.
    Box(
        modifier = Modifier
            .clickable {
                onItemClick(item)
            }
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The card has a fixed size of 100 by 70 dp, and getColorByAccountType takes the raw
            // account_type string to give its background.
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = getColorByAccountType(item.account_type),
                elevation = 0.dp,
                modifier = Modifier
                    .width(100.dp)
                    .height(70.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // Only an exact match with the saving_account enum name gets the bank icon; any
                // other value, null included, shows the deposit icon. The 30dp and 16dp padding
                // leaves the image 40 by 38 dp inside the card.
                Image(
                    painter = painterResource(id = if (item.account_type == AccountTypes.saving_account.name) R.drawable.ic_bank_account_deposits else R.drawable.ic_deposit_account_deposits),
                    contentDescription = "",
                    modifier = Modifier.padding(
                        start = 30.dp,
                        top = 16.dp,
                        end = 30.dp,
                        bottom = 16.dp
                    )
                )
            }

            // A Spacer with only padding takes that padding as its size, giving a 10dp gap between
            // the card and the text.
            Spacer(
                modifier = Modifier
                    .padding(start = 10.dp)
            )
            // The column fills whatever width the card and gap leave, which is where the one-line
            // name gets cut.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null or empty display_name falls back to a generic name resource, picked by
                // the same saving_account test as the icon. Otherwise the custom name is shown on
                // one line and ends in an ellipsis if it is too long.
                Text(
                    text = if (item.display_name.isNullOrEmpty()) stringResource(id = if (item.account_type == AccountTypes.saving_account.name) R.string.deposits_saving_account_name else R.string.deposits_deposit_account_name) else item.display_name,
                    color = AlifTheme.colors.basic500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AlifTheme.typography.body2,
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = 5.dp)
                )
                Text(
                    text = "№ ${item.contract_number}",
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3,
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = 5.dp)
                )
                // The balance is turned into a string and passed with the currency and the current
                // Context to Utils.currencyFormatter.
                Text(
                    text = Utils.currencyFormatter(
                        LocalContext.current,
                        item.balance.toString(),
                        item.currency
                    ),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
            }
        }
    }
}
