/*
 * Draws the main-screen balance header: the wallet amount with a top-up icon and a bonus line on
 * the left, and an eye toggle on the right. The caller owns both the loading flag and the hidden
 * flag. This composable only reads them and reports taps back through its two callbacks. While
 * loading, shimmer placeholders replace the balance column, but the eye toggle stays visible. When
 * hidden, only the wallet amount is masked, and the bonus text is shown as passed.
 */
package tj.alif.mobi.core.ui.components.mainscreen.balance_section

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.BalanceShimmer
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.BonusShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TotalBalanceTj(
    walletBalance: String,
    bonusBalance: String,
    isBalanceHidden: Boolean,
    isLoading: Boolean,
    hideShowBalanceClick: (Boolean) -> Unit,
    onWalletBalanceClicked: () -> Unit,
) {
    // The parameter is shadowed, so every later use of walletBalance in this body gets the masked
    // value. For example, "1 250,00" becomes "****" when isBalanceHidden is true.
    val walletBalance =
        if (isBalanceHidden) {
            "****"
        } else {
            walletBalance
        }

    // One remembered interaction source is shared by the amount text and the plus icon. Both tap
    // targets call onWalletBalanceClicked with no ripple, since indication is null, and the source
    // survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Both branches use the same start and top padding, so swapping the shimmers for the real
        // content does not shift the row.
        if (isLoading) {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp)
            ) {
                BalanceShimmer()
                Spacer(modifier = Modifier.padding(top = 10.dp))
                BonusShimmer()
            }
        } else {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        walletBalance,
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onWalletBalanceClicked
                        ),
                        AlifTheme.colors.basic500,
                        style = AlifTheme.typography.display2Medium
                    )
                    Spacer(modifier = Modifier.padding(start = 5.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_plus_top_up_wallet),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onWalletBalanceClicked
                            )
                    )
                }
                Text(
                    bonusBalance,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2,
                )
            }
        }

        // The weighted spacer takes all free width in the Row, which pushes the IconButton to the
        // end despite Arrangement.Center.
        Spacer(modifier = Modifier.weight(1f))
        // The callback receives the current hidden flag, not the toggled one. A hidden header
        // passes true, so a caller that wants a toggle must flip the value itself.
        IconButton(
            onClick = { hideShowBalanceClick(isBalanceHidden) },
            modifier = Modifier.padding(top = 12.dp, end = 5.dp),
        ) {
            // The eye_on icon shows while the balance is hidden and eye_off while it is visible.
            // Both are tinted basic500 to match the amount text.
            Image(
                painter = painterResource(
                    if (isBalanceHidden) R.drawable.ic_main_eye_on else R.drawable.ic_main_eye_off
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )
        }
    }
}
