/*
 * A back-navigation callback; each call pops the top NavController back stack entry.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController
) : () -> Unit by { navController.popBackStack() }
