/*
 * No-argument callback that opens the add-favorite bottom sheet through the destinations
 * navigator.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.transfer.presentation.destinations.AddFavoriteTransferBottomSheetDestination

data class FavoriteTransferNavigateToAdd(private val navController: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        // The destination object is passed as is, so no data from this screen goes with it.
        navController.navigate(
            AddFavoriteTransferBottomSheetDestination
        )
    }
}
