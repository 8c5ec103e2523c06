/*
 * Keeps two composable lambdas as JVM static fields, created once with the object: one renders
 * snackbar data through SnackbarContent, the other draws a list-item shimmer.
 */
package tj.alif.mobi.favorites.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer

object `ComposableSingletons$FavoritesScreenKt` {
    @JvmField
    val lambda_1: @Composable (SnackbarData) -> Unit = { snackbarData ->
        SnackbarContent(snackbarData)
    }

    /**
     * The Int index is ignored, so every lazy item draws the same shimmer.
     */
    @JvmField
    val lambda_2: @Composable LazyItemScope.(Int) -> Unit = {
        RecentTransferShimmer()
    }
}
