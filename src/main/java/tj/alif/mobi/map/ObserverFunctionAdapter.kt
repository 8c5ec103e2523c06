/*
 * Wraps a one-argument function as a LiveData Observer and implements FunctionAdapter, so that two
 * wrappers around the same function compare equal and hash alike.
 */
package tj.alif.mobi.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer wrapper for LiveData.
 */
private class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Only another Observer that is also a FunctionAdapter can be equal, and only by its wrapped
     * function; anything else yields false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
