/*
 * Holds two identical lazy-list item bodies, each drawing a cash-back shimmer placeholder followed
 * by an 8 dp horizontal gap.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CashBacksShimmer

/**
 * The Int index is ignored, so every item shows the same placeholder.
 */
internal val cashBacksSectionLambda1: @Composable (LazyItemScope.(Int) -> Unit) = { it: Int ->
    CashBacksShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}
internal val cashBacksSectionLambda2: @Composable (LazyItemScope.(Int) -> Unit) = { it: Int ->
    CashBacksShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}
