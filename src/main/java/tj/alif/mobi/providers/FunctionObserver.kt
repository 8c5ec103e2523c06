/*
 * Wraps a one-argument function as an observer that passes each value straight to it.
 */
package tj.alif.mobi.providers

import androidx.lifecycle.Observer

private class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
