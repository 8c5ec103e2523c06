/*
 * Lazy-list item content that draws a single TopTransferShimmer, the same for every index it is
 * given.
 */
package tj.alif.mobi.remittance.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.remittance.presentation.components.TopTransferShimmer

@Composable
fun LazyItemScope.LocalInitialRemittanceScreenItem(index: Int) {
    TopTransferShimmer()
}
