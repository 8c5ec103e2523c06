/*
 * Draws a contact-group header that shows the first-character string fixed at construction. The
 * lazy item scope it receives is not passed on to the header.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import tj.alif.mobi.core.ui.components.contacts.UserContactHeader

private class SecondGroupStickyHeader(private val firstChar: String) {
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        UserContactHeader(firstChar)
    }
}
