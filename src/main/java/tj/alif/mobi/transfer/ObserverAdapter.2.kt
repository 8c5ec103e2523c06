/*
 * Wraps a plain function as a LiveData Observer and passes each emitted value to it.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Exposing the wrapped function lets equals compare two adapters by their functions.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the wrapped function, so it agrees with equals: two adapters around one
     * function hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
