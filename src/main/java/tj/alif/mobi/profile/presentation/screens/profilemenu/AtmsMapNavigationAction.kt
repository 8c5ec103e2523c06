/*
 * Opens the map screen set to show ATMs, passing a MapsArg in a bundle; the class is a no-argument
 * function so it can serve as a click handler.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import tj.alif.mobi.R
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.maps.presentation.utils.MapsType

internal class AtmsMapNavigationAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val arg = MapsArg(MapsType.ATMS.type)
        // The bundle key must match the key the destination reads the MapsArg from.
        navController.navigate(R.id.action_to_MapkitFragment, bundleOf("mapsArgs" to arg))
    }
}
