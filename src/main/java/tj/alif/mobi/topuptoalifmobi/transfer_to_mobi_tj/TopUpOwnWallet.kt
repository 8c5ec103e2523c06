package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The first row of the contacts list: topping up the user's own wallet. */
@Composable
fun LazyItemScope.TopUpOwnWallet(walletNumber: String?, topUpOwnWalletClicked: () -> Unit) {
    OwnWalletItemContent(walletNumber, topUpOwnWalletClicked)
}
