/*
 * Renders the account summary row of the single-account top-up screen as a composable function
 * object, so an instance can be passed wherever a @Composable () -> Unit slot is expected. The
 * loading flag of TopUpOneAccountState chooses between two shimmer placeholders and the real
 * label, account name and contract number. The nullable account payload is read only in the loaded
 * branch, and the icon on the right is drawn in both states.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TopUpOneAccountState

/**
 * Holds the state and account given at construction; invoke reads them each time it composes.
 */
internal class AccountDetailContent(
    private val accountDetailState: TopUpOneAccountState,
    private val account: DepositsAndAccountsDetailPayload?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // While loading, two rounded shimmer bars of 114×16 dp and 136×28 dp take the
                // place of the label and the name, separated by a 15 dp gap instead of the 4 dp
                // used once loaded.
                if (accountDetailState.isLoading) {
                    ShimmerAnimation(
                        type = ShimmerEffectType.RECTANGLE,
                        modifier = Modifier
                            .width(114.dp)
                            .height(16.dp),
                        16,
                        shape = RoundedCornerShape(16.dp)
                    )

                    Spacer(modifier = Modifier.padding(top = 15.dp))

                    ShimmerAnimation(
                        type = ShimmerEffectType.RECTANGLE,
                        modifier = Modifier
                            .width(136.dp)
                            .height(28.dp),
                        28,
                        shape = RoundedCornerShape(16.dp)
                    )
                } else {
                    // The loaded branch shows a fixed label, then the account name, then the
                    // contract number prefixed with №.
                    Text(
                        text = stringResource(id = R.string.deposits_between_accounts_topup_account),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )

                    Spacer(modifier = Modifier.padding(top = 4.dp))

                    // Falls back to a default name by account type when no display name is set
                    Text(
                        text = (if (account?.display_name.isNullOrEmpty()) {
                            // Only an exact match on "saving_account" gets the saving name. Any
                            // other type gets the deposit name, and so does a null account, whose
                            // display_name and account_type both read as null. For example,
                            // display_name "" with type "saving_account" shows the saving name,
                            // while a non-empty display_name is shown as is whatever the type.
                            if (account?.account_type == "saving_account") stringResource(id = R.string.deposits_saving_account_name)
                            else stringResource(id = R.string.deposits_deposit_account_name)
                        } else account?.display_name).toString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle1
                    )

                    Text(
                        text = "№ ${account?.contract_number}",
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                }
            }
            // The weighted spacer takes all width left over by the column and the icon, pushing
            // the icon to the row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.top_up_one_account_icon),
                contentDescription = ""
            )
        }
    }
}
