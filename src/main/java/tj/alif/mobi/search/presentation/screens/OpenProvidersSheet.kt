/*
 * Remembers a no-argument callback that asks the given sheet opener for the "providers" sheet,
 * rebuilt only when the opener changes.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberOpenProvidersSheet(openBottomSheet: (String) -> Unit): () -> Unit =
    remember(openBottomSheet) {
        {
            openBottomSheet("providers")
        }
    }
