/*
 * Remembers, once per composition, a selector that returns the id of each SearchPagingData.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tj.alif.mobi.search.data.models.SearchPagingData

@Composable
internal fun rememberSearchPagingIdSelector(): (SearchPagingData) -> Any = remember(Unit) {
    { it.id }
}
