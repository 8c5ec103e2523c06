/*
 * Adapts a one-argument lambda to a LiveData Observer that passes each value straight on. Equality
 * and hash code follow the wrapped function, so two observers around one function instance compare
 * equal.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other.let { it is Observer<*> && it is FunctionAdapter && getFunctionDelegate() == it.getFunctionDelegate() }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
