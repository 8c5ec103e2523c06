/*
 * Draws the sticky section header for a group of contacts, showing the given first character.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.contacts.UserContactHeader

@Composable
internal fun LazyItemScope.StickyFirstCharHeader(
    firstChar: String
) {
    UserContactHeader(
        firstChar
    )
}
