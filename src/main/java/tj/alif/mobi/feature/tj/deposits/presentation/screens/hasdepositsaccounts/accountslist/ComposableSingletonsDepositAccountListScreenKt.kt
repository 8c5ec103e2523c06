/*
 * Holds fixed composable lambdas for lazy list items: three section headers (accounts, deposits,
 * operations) drawn as themed subtitle text, and two loading rows that draw an account-list
 * shimmer. Each lambda has a LazyItemScope receiver, so it can only run inside a lazy list item.
 * Because they are object fields, each lambda is created once and the same instance is reused on
 * every composition.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.AccountListItemShimmer

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsDepositAccountListScreenKt {
    // Header of the accounts section
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.deposits_accounts_name),
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1,
            )
        }

    /**
     * Loading placeholder row; it takes no data, so it can be repeated for any number of pending
     * items.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            AccountListItemShimmer()
        }

    // Header of the deposits section
    internal val lambda_3: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.deposits_deposits_name),
                modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1,
            )
        }

    /**
     * Same shimmer as lambda_2. The three headers differ only in their string and padding: top 20,
     * 10 and 16 dp, bottom 16, 16 and 25 dp.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit =
        {
            AccountListItemShimmer()
        }

    // Header of the operations section
    internal val lambda_5: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.deposits_operations_name),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 25.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1,
            )
        }
}
