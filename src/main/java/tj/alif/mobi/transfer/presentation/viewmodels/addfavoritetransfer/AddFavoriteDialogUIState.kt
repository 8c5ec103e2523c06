/*
 * Holds the title shown by the add-favorite dialog, empty until set.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer

data class AddFavoriteDialogUIState(
    val title: String = ""
)
