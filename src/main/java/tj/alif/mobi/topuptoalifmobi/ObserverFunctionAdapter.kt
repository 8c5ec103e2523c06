/*
 * Wraps a one-argument lambda as a LiveData Observer, forwarding each value to it.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (Any?) -> Any?) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate = function
    /**
     * Two adapters around the same lambda are equal, so removing an observer works with a fresh
     * wrapper.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
