/*
 * Renders the home screen's balance card: a rounded surface holding the wallet total with its
 * bonus line, a divider, then the payment, transfer and QR option row. Wallet, bonus, hidden and
 * loading values are read from the passed State, formatted here and handed to TotalBalanceTj. User
 * actions go back out as MainIntent values. Visibility toggles go to eventDispatcher, while
 * balance taps and option clicks go to navigationDispatcher, so the caller chooses which intents
 * change state and which move between screens.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.OptionsSectionTj
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.TotalBalanceTj
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MainUiState

/**
 * Reading uiState.value inside composition means any new MainUiState recomposes this block.
 * Nothing here holds its own state.
 */
@Composable
fun MainBlock(
    uiState: State<MainUiState>,
    eventDispatcher: (MainIntent) -> Unit,
    navigationDispatcher: (MainIntent) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = AlifTheme.colors.surface500,
            border = null,
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Taken from the composition because Utils.currencyFormatter needs a context
                // argument.
                val context = LocalContext.current

                // A missing wallet falls back to balance "0" and currency "tjs", so the card still
                // shows an amount instead of failing or staying empty.
                val totalBalance = uiState.value.wallet?.balance ?: "0"
                val totalBalanceCurrency = uiState.value.wallet?.currency ?: "tjs"
                val formattedTotalBalance =
                    Utils.currencyFormatter(
                        context = context,
                        amount = totalBalance,
                        currencyCode = totalBalanceCurrency
                    )

                // A missing bonus falls back to "0,0", already written with a comma, unlike the
                // wallet fallback "0".
                val bonusString = uiState.value.bonus?.balance ?: "0,0"

                val formattedBonusString = bonusString.replaceDot()
                // Joins the bonus amount and the localized bonus word with one space. For the
                // fallback, this gives "0,0" followed by that resource text.
                val bonusText = "$formattedBonusString ${
                    stringResource(R.string.home_bonuses_inflective)
                }"


                // Passed through unchanged. The toggle below forwards the value TotalBalanceTj
                // reports, so the shown state only flips once the handler of eventDispatcher
                // updates isWalletBalanceHidden.
                val isWalletBalanceHidden = uiState.value.isWalletBalanceHidden
                val walletBalanceLoading = uiState.value.walletBalanceLoading

                /*Total Balance*/
                TotalBalanceTj(
                    walletBalance = formattedTotalBalance,
                    bonusBalance = bonusText,
                    isBalanceHidden = isWalletBalanceHidden,
                    isLoading = walletBalanceLoading,
                    hideShowBalanceClick = {
                        eventDispatcher(
                            MainIntent.ChangeWalletBalanceVisibility(
                                it
                            )
                        )
                    },
                    onWalletBalanceClicked = {
                        navigationDispatcher(MainIntent.OnWalletBalanceClicked)
                    }
                )

                // Inset 16dp on each side, so the line does not reach the card's rounded edges.
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AlifTheme.colors.special400,
                    startIndent = 0.dp,
                )

                // Together with the spacer after the options row, this gives the row 16dp above
                // and below.
                Spacer(modifier = Modifier.height(16.dp))

                /*Options*/
                OptionsSectionTj(
                    onPaymentClick = { navigationDispatcher(MainIntent.OpenPayment) },
                    onTransfersClick = { navigationDispatcher(MainIntent.OpenTransferBetweenAccounts) },
                    onQRClick = { navigationDispatcher(MainIntent.OpenQR) }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
