/*
 * Wraps a navigation controller as a no-argument callback that goes back one screen.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.navigation.NavController

internal class NavigateUpAction(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigateUp()
  }
}
