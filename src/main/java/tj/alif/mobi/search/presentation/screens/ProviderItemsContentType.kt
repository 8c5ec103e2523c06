/*
 * Remembers, once per composition, a content-type function that returns null for every provider
 * item.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberProviderItemsContentType(): (Any?) -> Any? = remember(Unit) {
    { null }
}
