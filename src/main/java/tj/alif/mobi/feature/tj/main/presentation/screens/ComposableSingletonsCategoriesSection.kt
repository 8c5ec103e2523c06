/*
 * Provides a lazy-list item body that draws a categories shimmer placeholder with an 8 dp trailing
 * gap, plus an empty composable.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CategoriesShimmer

internal val categoriesSectionLambda1: @Composable (LazyItemScope.(Int) -> Unit) = { it: Int ->
    CategoriesShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}
/**
 * Emits no UI, so any slot it fills stays blank.
 */
internal val categoriesSectionLambda2: @Composable (() -> Unit) = { }
