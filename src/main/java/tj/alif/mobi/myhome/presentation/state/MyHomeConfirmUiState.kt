/*
 * Wraps nullable confirm-sheet arguments, where the default null means none are set.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.myhome.presentation.screens.ConfirmBottomSheetArgs

data class MyHomeConfirmUiState constructor(
    val args: ConfirmBottomSheetArgs? = null,
)
