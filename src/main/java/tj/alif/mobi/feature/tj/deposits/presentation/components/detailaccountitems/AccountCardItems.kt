/*
 * Draws the top card of a deposit or account detail screen. The card is coloured by account type
 * and shows the formatted balance, a principal-balance line for every account type except
 * "saving_account", and a corner badge when the payload status is "frozen". DepositDetailCardItem
 * is the public entry point and calls the two private views. It passes the same payload and
 * isLoading flag to both, so both switch to shimmer placeholders together while loading. Text
 * colour is black when accountType equals "saving_account" and the theme's former colour
 * otherwise.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.detailaccountitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.getColorByAccountType

/**
 * Shows either a fixed 90 by 30 dp shimmer or the balance as formatted by Utils.currencyFormatter.
 * When payload is null, both amount and currency reach the formatter as the text "null", because
 * toString on a null receiver returns that string.
 */
@Composable
private fun CardBalanceView(
    payload: DepositsAndAccountsDetailPayload?,
    accountType: String,
    isLoading: Boolean
) {
    // LocalContext can only be read inside composition, so it is captured here and handed to the
    // formatter.
    val context = LocalContext.current

    // The two branches cover both values of isLoading, so exactly one of them renders.
    when {
        isLoading -> {
            Box(
                modifier = Modifier
                    .size(width = 90.dp, height = 30.dp),
            ) {
                ShimmerAnimation(type = ShimmerEffectType.RECTANGLE, modifier = Modifier.padding(0.dp))
            }
        }

        !isLoading -> {
            Text(
                text = Utils.currencyFormatter(
                    context = context,
                    amount = payload?.balance.toString(),
                    currencyCode = payload?.currency.toString()
                ),
                color = if (accountType == "saving_account") Color.Black else AlifTheme.colors.former,
                style = AlifTheme.typography.display3
            )
        }
    }
}

/**
 * The caller's modifier applies only to the outer Box. The card has a fixed height of 125 dp, 40
 * dp side insets and a 20 dp top inset. Only its top corners are rounded. Bottom-center alignment
 * keeps the card at the bottom of any extra height the caller's modifier gives the Box.
 */
@Composable
fun DepositDetailCardItem(
    payload: DepositsAndAccountsDetailPayload?,
    accountType: String,
    isLoading: Boolean,
    modifier: Modifier
) {
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = modifier.fillMaxWidth()
    ) {
        Card(
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            backgroundColor = getColorByAccountType(accountType),
            elevation = 5.dp,
            modifier = Modifier
                .padding(start = 40.dp, top = 20.dp, end = 40.dp)
                .fillMaxWidth()
                .height(125.dp),
        ) {
            // The badge depends only on status, not on isLoading, so it can appear over the
            // shimmer. Its Box fills the card so the badge can align to the top-right corner. The
            // Column declared after it is drawn on top where the two overlap.
            if (payload?.status == "frozen") {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Rounding only the bottom-start corner lets the badge fit into the card's
                    // top-right corner. Its background is opaque grey for saving accounts and 12
                    // percent white for other types, which lets the card colour show through.
                    Card(
                        shape = RoundedCornerShape(
                            bottomStart = 16.dp
                        ),
                        backgroundColor = if (accountType == "saving_account") Color(208, 215, 222, 1f) else Color(255, 255, 255, 0.12f),
                        elevation = 0.dp,
                        modifier = Modifier.align(Alignment.TopEnd),
                        content = {
                            Text(
                                text = stringResource(R.string.deposits_frozen_status),
                                color = if (accountType == "saving_account") Color.Black else AlifTheme.colors.former,
                                style = AlifTheme.typography.subtitle1,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 20.dp,
                                    end = 16.dp,
                                    bottom = 12.dp
                                )
                            )
                        }
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(20.dp),
                content = {
                    CardBalanceView(
                        payload,
                        accountType,
                        isLoading
                    )
                    if (accountType != "saving_account") {
                        // The trailing Spacer adds 20 dp of width after the principal view, so the
                        // Row is wider than its content.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.padding(top = 10.dp),
                            content = {
                                PrincipalBalanceView(payload, isLoading)
                                Spacer(modifier = Modifier.padding(start = 20.dp))
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * The label is always visible. Only the value below it switches between a 45 by 20 dp shimmer and
 * principal_balance formatted with the payload currency. A null payload yields the text "null" for
 * both, as in CardBalanceView.
 */
@Composable
private fun PrincipalBalanceView(
    payload: DepositsAndAccountsDetailPayload?,
    isLoading: Boolean
) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
        content = {
            Text(
                text = stringResource(R.string.deposits_principal_balance_name),
                color = AlifTheme.colors.surface100,
                style = AlifTheme.typography.tiny2
            )
            Spacer(modifier = Modifier.padding(top = 4.dp))
            when {
                isLoading -> {
                    Box(
                        modifier = Modifier
                            .size(width = 45.dp, height = 20.dp)
                    ) {
                        ShimmerAnimation(type = ShimmerEffectType.RECTANGLE, modifier = Modifier.padding(0.dp))
                    }
                }

                // Unlike the label, which uses surface100, the value always uses the former
                // colour, even for saving accounts. This view is only called for non-saving types.
                !isLoading -> {
                    Text(
                        text = Utils.currencyFormatter(
                            context = context,
                            amount = payload?.principal_balance.toString(),
                            currencyCode = payload?.currency.toString()
                        ),
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }
        }
    )
}
