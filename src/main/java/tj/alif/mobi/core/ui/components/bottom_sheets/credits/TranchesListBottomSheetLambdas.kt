package tj.alif.mobi.core.ui.components.bottom_sheets.credits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer

// Элемент-заглушка (shimmer) для списка траншей
internal val lambda1: @Composable LazyItemScope.(Int) -> Unit = {
    TrancheItemShimmer()
}
