/*
 * Wraps a three-argument lambda as a navigation destination listener, forwarding each callback to
 * it unchanged. Equality and hash code come from the wrapped function, so two wrappers around the
 * same function instance are equal and can stand in for each other in collections or removal by
 * equality.
 */
package tj.alif.mobi.home.ui.home

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionDestinationListener(
    private val function: (NavController, NavDestination, Bundle?) -> Unit
) : NavController.OnDestinationChangedListener, FunctionAdapter {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        function(controller, destination, arguments)
    }

    /**
     * Any destination listener that is also a FunctionAdapter with an equal delegate counts as
     * equal, even if it is another class.
     */
    override fun equals(other: Any?): Boolean {
        return other.let {
            it is NavController.OnDestinationChangedListener
                    && it is FunctionAdapter
                    && getFunctionDelegate() == it.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
