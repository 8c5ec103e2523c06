/*
 * Holds one composable lambda that draws a snackbar from its data; as an object property, that
 * single instance is reused.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent

object ComposableSingletonsRamadanTimeContentKt {

    internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        SnackbarContent(snackbarData = data)
    }

}
