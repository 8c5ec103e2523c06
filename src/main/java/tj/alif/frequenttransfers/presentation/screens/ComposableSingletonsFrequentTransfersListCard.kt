/*
 * Holds one shared composable lambda that shows the given SnackbarData through SnackbarContent;
 * being inside an object, the same lambda instance is reused.
 */
package tj.alif.frequenttransfers.presentation.screens

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent

object ComposableSingletonsFrequentTransfersListCard {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData ->
        SnackbarContent(snackbarData)
    }
}
