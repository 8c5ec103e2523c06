package tj.alif.mobi.uzatto.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CardsShimmer

// Lazy list item shown as a loading placeholder for the cards.
internal val payBusScreenShimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
    CardsShimmer()
}
