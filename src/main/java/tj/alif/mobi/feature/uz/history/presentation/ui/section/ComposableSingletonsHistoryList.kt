/*
 * Holds three reusable composable lambdas for a history list's lazy content: a loading row for
 * each index, a single centred loading row, and an empty state.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryEmptyState
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryLoadingItem

object `ComposableSingletons$HistoryListKt` {
    /**
     * Ignores its index, so every placeholder row looks the same.
     */
    internal var `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        HistoryLoadingItem()
    }

    /**
     * Padding comes before background, so the 12 dp bottom strip is left unpainted.
     */
    internal var `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 12.dp)
                .background(AlifTheme.colors.background),
            contentAlignment = Alignment.Center
        ) {
            HistoryLoadingItem()
        }
    }

    /**
     * fillParentMaxSize comes from the LazyItemScope receiver and sizes the view to the whole list
     * viewport rather than to the item.
     */
    internal var `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        HistoryEmptyState(modifier = Modifier.fillParentMaxSize())
    }
}
