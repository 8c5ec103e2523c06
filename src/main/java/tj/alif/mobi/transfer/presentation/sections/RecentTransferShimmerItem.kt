/*
 * Provides a lazy-list item content lambda that shows the recent-transfer shimmer placeholder.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer

val recentTransferShimmerItem: @Composable LazyItemScope.(index: Int) -> Unit = {
    RecentTransferShimmer()
}
