/*
 * Adapts a plain function into a LiveData Observer that passes each changed value straight to it.
 */
package tj.alif.mobi.favorite.myHouse

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two observers are equal when both are Observer and FunctionAdapter and wrap equal functions.
     * A fresh wrapper around the same function therefore matches an already registered one, and
     * hashCode agrees.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
