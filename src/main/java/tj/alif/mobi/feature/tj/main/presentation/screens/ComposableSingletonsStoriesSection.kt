/*
 * Holds two identical lazy-list item bodies, each drawing a stories shimmer placeholder followed
 * by an 8 dp horizontal gap.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.StoriesShimmer

/**
 * The index is unused, so each item looks the same whatever its position.
 */
internal val storiesSectionLambda1: @Composable (LazyItemScope.(Int) -> Unit) = { it: Int ->
    StoriesShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}
internal val storiesSectionLambda2: @Composable (LazyItemScope.(Int) -> Unit) = { it: Int ->
    StoriesShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}
