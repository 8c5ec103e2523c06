/*
 * Adapts a plain Boolean-returning function to the app bar's navigate-up listener, forwarding each
 * navigate-up request to it.
 */
package tj.alif.mobi.home

import androidx.navigation.ui.AppBarConfiguration

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class NavigateUpListenerAdapter(
    private val function: () -> Boolean,
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    /**
     * The function's result reports whether up-navigation was handled.
     */
    override fun onNavigateUp(): Boolean = function()

    override fun getFunctionDelegate(): Function<*> = function

    // Adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    /**
     * Hashes like the delegate, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
