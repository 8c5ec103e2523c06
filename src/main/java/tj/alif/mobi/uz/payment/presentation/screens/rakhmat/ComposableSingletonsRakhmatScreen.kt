/*
 * Defines one composable list-item lambda that ignores its index and draws a card shimmer
 * placeholder.
 */
package tj.alif.mobi.uz.payment.presentation.screens.rakhmat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CardsShimmer

internal val lambda1: @Composable LazyItemScope.(@JvmSuppressWildcards kotlin.Int) -> Unit = @Composable { 
    CardsShimmer()
}
