/*
 * Draws the collapsing-toolbar content for a deposit account detail screen: a pinned 250dp box
 * with the detail card, plus a header that changes with the toolbar's collapse state. The
 * constructor takes the payload, loading state, account type and two caller-owned states
 * (status-bar color and pale background). Each time invoke composes with the toolbar scope, it
 * writes both states so the hosting screen can see which header mode is active. Both header
 * variants call navigateBack.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.data.utils.getColorByAccountType
import tj.alif.mobi.feature.tj.deposits.presentation.components.detailaccountitems.DepositDetailCardItem
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositAccountDetailState

internal class DepositAccountDetailToolbarContent(
    private val state: CollapsingToolbarScaffoldState,
    private val statusBarColor: MutableState<Color>,
    private val accountType: String,
    private val isBackgroundColorPale: MutableState<Boolean>,
    private val depositDetailPayload: DepositsAndAccountsDetailPayload?,
    private val depositDetailState: DepositAccountDetailState,
    private val navigateBack: () -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: CollapsingToolbarScope) {
        // The card box is pinned so it stays fixed while the toolbar scrolls, with the card
        // aligned to the bottom of the 250dp area.
        Box(
            modifier = scope.pin(
                Modifier
                    .fillMaxWidth()
                    .height(250.dp),
            ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            DepositDetailCardItem(
                depositDetailPayload,
                accountType,
                depositDetailState.isLoading,
                scope.pin(Modifier),
            )
        }
        // Progress is exactly 0f only at the fully collapsed end of the toolbar's range, so any
        // other value, including partway through a drag, takes the else branch.
        if (state.toolbarState.progress == 0f) {
            // Collapsed mode gives the status bar the account type's color and clears the pale
            // flag; these writes repeat on every recomposition in this branch.
            statusBarColor.value = getColorByAccountType(accountType)
            isBackgroundColorPale.value = false

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = scope.pin(
                    Modifier.padding(start = 6.dp, top = 25.dp, bottom = 15.dp),
                ),
            ) {
                IconButton(
                    onClick = { navigateBack() },
                ) {
                    AccountTypeIconContent(accountType).Content()
                }
                Spacer(modifier = Modifier.padding(start = 10.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Balance and currency are passed to the shared formatter as strings, and the
                    // formatter also needs the context.
                    val balance = Utils.currencyFormatter(
                        context,
                        depositDetailPayload?.balance.toString(),
                        depositDetailPayload?.currency.toString(),

                        )
                    // Savings accounts get black text, and every other account type uses the
                    // theme's former color.
                    Text(
                        text = balance,
                        color = if (accountType == "saving_account") Color.Black else AlifTheme.colors.former,
                        style = AlifTheme.typography.subtitle1,
                    )
                    val accountName = accountDetailAppBarText(depositDetailPayload)
                    // The name is kept to one ellipsized line with 30dp end padding, so a long
                    // name cannot run past the edge of the row.
                    Text(
                        text = accountName,
                        color = if (accountType == "saving_account") Color.Black else AlifTheme.colors.former,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(end = 30.dp),
                        style = AlifTheme.typography.body2,
                    )
                }
            }
        } else {
            // When not collapsed, the status bar turns transparent, the pale flag is set, and the
            // simpler app bar shows the same name text along with the loading flag.
            statusBarColor.value = Color.Transparent
            isBackgroundColorPale.value = true
            AccountDetailAppBar(
                accountDetailAppBarText(depositDetailPayload),
                depositDetailState.isLoading,
                navigateBack,
            )
        }
    }
}

/**
 * Lets the code above call scope.pin(modifier) and passes the call on to the scope's own
 * Modifier.pin extension.
 */
private fun CollapsingToolbarScope.pin(modifier: Modifier): Modifier = modifier.pin()
