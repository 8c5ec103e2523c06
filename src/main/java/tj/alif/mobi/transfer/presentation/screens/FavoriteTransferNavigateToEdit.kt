/*
 * No-argument callback that opens the edit-favorites screen through the destinations navigator.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.transfer.presentation.destinations.EditFavoriteTransferScreenDestination

data class FavoriteTransferNavigateToEdit(
    private val navController: DestinationsNavigator
) :
    () -> Unit {
    override fun invoke() {
        // The destination is built with its default arguments, so no particular favorite is
        // passed.
        navController.navigate(
            EditFavoriteTransferScreenDestination()
        )
    }
}
