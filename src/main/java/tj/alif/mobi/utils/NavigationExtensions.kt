/*
 * Navigates to a route while removing fromRoute, inclusive, from the back stack.
 */
package tj.alif.mobi.utils

import androidx.navigation.NavController

fun NavController.navigateWithPopUp(toRoute : String, fromRoute : String) {
   this.navigate(toRoute) {
        popUpTo(fromRoute) {
            inclusive = true
        }
    }
}
