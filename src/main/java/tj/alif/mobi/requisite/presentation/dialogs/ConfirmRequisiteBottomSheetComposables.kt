/*
 * Wraps ConfirmationWarningItem as a lazy-list item for the confirmation bottom sheet.
 */
package tj.alif.mobi.requisite.presentation.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import tj.alif.mobi.requisite.presentation.components.ConfirmationWarningItem

/**
 * Typed as a LazyItemScope lambda so it can go straight into item content.
 */
internal val confirmWarningItem: @Composable LazyItemScope.() -> Unit = {
    ConfirmationWarningItem()
}
