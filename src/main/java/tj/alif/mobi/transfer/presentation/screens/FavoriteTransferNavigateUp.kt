/*
 * No-argument callback that leaves the current screen by calling navigateUp on the destinations
 * navigator.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

data class FavoriteTransferNavigateUp(
    private val navController: DestinationsNavigator
) :
    () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
