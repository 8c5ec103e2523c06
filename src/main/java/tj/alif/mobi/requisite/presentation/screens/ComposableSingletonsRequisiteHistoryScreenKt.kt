package tj.alif.mobi.requisite.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.requisite.presentation.components.RequisiteDetailShimmer

/**
 * One shared lambda ignores the Int index, so every row shows the same shimmer.
 */
object ComposableSingletonsRequisiteHistoryScreenKt {

    // Placeholder item shown in the history list while it loads
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
        RequisiteDetailShimmer()
    }
}
