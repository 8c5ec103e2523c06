/*
 * Shows the user's own wallet row in a lazy list and passes its top-up callback through.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.frequenttransfers.presentation.components.OwnWalletItem

@Composable
internal fun LazyItemScope.OwnWalletItemContent(
    walletNumber: String?,
    onTopUpClicked: () -> Unit
) {
    OwnWalletItem(
        walletNumber.orEmpty(),
        onTopUpClicked
    )
}
