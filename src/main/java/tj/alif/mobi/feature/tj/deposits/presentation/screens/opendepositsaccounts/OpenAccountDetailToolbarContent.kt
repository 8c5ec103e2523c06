/*
 * Fills a collapsing toolbar on the account-opening detail screen. It stacks a pinned 150 dp box,
 * a pinned row with a back button and a title, and a product banner pinned 70 dp from the top. The
 * title and the banner both branch on whether the conditions item's application subtype is named
 * "account", and the title also switches on the scaffold's collapse progress. A null conditions
 * item falls into the deposit branches, with an empty title when collapsed and a null name on the
 * banner.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.AccountBannerData
import tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems.BankAccountBanner
import tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems.DepositBanner

internal class OpenAccountDetailToolbarContent(
    private val conditionsItem: ConditionsItem?,
    private val navigateBack: () -> Unit,
    private val dirty: Int,
    private val state: CollapsingToolbarScaffoldState,
    private val textColor: Color

) {
    @Suppress("CyclomaticComplexMethod", "LongMethod", "LabeledExpression", "FunctionName")
    @Composable
    fun CollapsingToolbarScope.Content() {
        // This empty pinned box gives the toolbar a fixed 150 dp area that does not scroll away,
        // and the row and banner below are stacked within that same area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .pin()
        )

        Row(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    top = 15.dp,
                    bottom = 15.dp
                )
                .pin(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back navigation is left to the caller, and the icon takes the same tint as the title
            // text so that both change colour together.
            IconButton(onClick = navigateBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_deposits),
                    contentDescription = null,
                    tint = textColor
                )
            }
            Spacer(
                modifier = Modifier.padding(
                    start = 10.dp
                )
            )
            // Progress is compared with exactly 0f, the fully collapsed state, where the product's
            // marketing name is shown (empty if the item or the name is null). Any other progress,
            // including a partial collapse, shows the generic account-type name instead.
            if (state.toolbarState.progress == 0f) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = conditionsItem?.marketing_name ?: "",
                        color = textColor,
                        style = AlifTheme.typography.subtitle1
                    )
                }
            } else {
                Text(
                    text = if (conditionsItem?.application_subtype?.name == "account") {
                        stringResource(R.string.deposits_saving_account_name)
                    } else {
                        stringResource(R.string.deposits_deposit_account_name)
                    },
                    color = textColor,
                    style = AlifTheme.typography.subtitle1
                )
            }
        }

        // This uses the same test as the title: "account" gets the bank-account banner and
        // everything else gets the deposit banner. Both banners receive the same image, the
        // marketing name (possibly null) and an empty third field.
        if (conditionsItem?.application_subtype?.name == "account") {
            BankAccountBanner(
                item = AccountBannerData(
                    R.drawable.img_open_deposit_banner_deposits,
                    conditionsItem?.marketing_name,
                    ""
                ),
                modifier = Modifier
                    .padding(top = 70.dp)
                    .pin()
            )
        } else {
            DepositBanner(
                item = AccountBannerData(
                    R.drawable.img_open_deposit_banner_deposits,
                    conditionsItem?.marketing_name,
                    ""
                ),
                modifier = Modifier
                    .padding(top = 70.dp)
                    .pin()
            )
        }
    }
}
