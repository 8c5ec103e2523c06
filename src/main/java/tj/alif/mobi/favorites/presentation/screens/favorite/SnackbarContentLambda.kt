/*
 * Wraps the shared core SnackbarContent composable so a snackbar host can render Material
 * SnackbarData through it.
 */
package tj.alif.mobi.favorites.presentation.screens.favorite

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent

@Composable
fun SnackbarContentLambda(snackBarData: SnackbarData) {
    SnackbarContent(snackBarData)
}
