/*
 * Provides a lazy-list item that shows a small circular progress spinner in the primary color,
 * with 12 dp of space above it and 32 dp below.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The lambda extends LazyItemScope, so it can be passed straight to item in a lazy list.
 */
val recentTransferProgressItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(12.dp))
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = AlifTheme.colors.primary500,
        strokeWidth = 3.dp
    )
    Spacer(Modifier.height(32.dp))
}
