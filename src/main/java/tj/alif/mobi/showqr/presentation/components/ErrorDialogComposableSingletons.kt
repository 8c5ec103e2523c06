/*
 * Exposes the error dialog's confirm-label lambda through one reference held by an object, so
 * callers reuse it.
 */
package tj.alif.mobi.showqr.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ErrorDialogComposableSingletons {
    internal val lambda1: @Composable RowScope.() -> Unit = ErrorDialogConfirmLabel
}
