/*
 * Keeps composable content for the search bottom sheet's lazy list as shared object fields, so the
 * same lambda instances are reused across recompositions. Two of them show the
 * ProviderSearchLoading placeholder and one shows nothing.
 */
package tj.alif.mobi.search.presentation.bottomsheet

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
import tj.alif.mobi.search.presentation.components.loading.ProviderSearchLoading

object `ComposableSingletons$SearchBottomSheetKt` {

    /**
     * Per-index row content that ignores its index, so every row in a counted items block draws
     * the same loading placeholder.
     */
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = { _: Int ->
        ProviderSearchLoading()
    }

    /**
     * Because padding comes before background, the 24dp bands above and below stay unpainted and
     * only the inner area takes the theme background.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 24.dp)
                .background(AlifTheme.colors.background),
            contentAlignment = Alignment.Center,
        ) {
            ProviderSearchLoading()
        }
    }

    // Item that renders nothing.
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    }
}
