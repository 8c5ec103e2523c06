/*
 * Adapts a Kotlin function to an Observer that passes each changed value straight to it.
 */
package tj.alif.mobi.payment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PaymentFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashing follow the wrapped function, so two adapters around the same function
     * are treated as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode() : Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate() : Function<*> {
        return function
    }
}
