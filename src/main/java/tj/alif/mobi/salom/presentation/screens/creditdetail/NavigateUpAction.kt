package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.navigation.NavController

/** Navigates back to the previous screen. */
private class NavigateUpAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The Boolean result is ignored, so an unhandled navigate-up does nothing further.
        navController.navigateUp()
    }
}
