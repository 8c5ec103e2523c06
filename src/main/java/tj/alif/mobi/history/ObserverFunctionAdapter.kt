/*
 * Adapts a Kotlin function to a LiveData Observer, passing each emitted value straight to it.
 */
package tj.alif.mobi.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T> (private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Two adapters are equal when they wrap the same function, which is why hashCode also uses the
     * function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

}
