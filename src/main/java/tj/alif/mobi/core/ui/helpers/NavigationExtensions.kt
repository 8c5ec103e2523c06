package tj.alif.mobi.core.ui.helpers

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigates only when actionId leads somewhere from the current destination: an action of the
 * current destination or of its graphs (global actions), or a destination of the graph. A second
 * tap that arrives after the first navigation, when the action no longer applies, is dropped
 * instead of throwing.
 */
fun NavController.navigateSafe(actionId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) {
    val current = currentDestination ?: graph
    if (current.getAction(actionId) != null || graph.findNode(actionId) != null) {
        navigate(actionId, bundle, navOptions)
    }
}

fun navigateSafe(navController: NavController, actionId: Int, bundle: Bundle? = null) =
    navController.navigateSafe(actionId, bundle)
