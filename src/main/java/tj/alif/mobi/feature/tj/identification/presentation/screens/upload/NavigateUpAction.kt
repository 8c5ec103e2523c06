/*
 * A no-argument callback that moves one level up the nav controller's back stack.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import androidx.navigation.NavController

private class NavigateUpAction(
    private val localNavController: NavController
) : () -> Unit {
    override fun invoke() {
        localNavController.navigateUp()
    }
}
