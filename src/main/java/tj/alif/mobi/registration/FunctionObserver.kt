/*
 * Adapts a plain Kotlin function to a LiveData Observer by passing each changed value straight to
 * it.
 */
package tj.alif.mobi.registration

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
    /**
     * Equality and hashing follow the wrapped function, so two wrappers of the same function
     * instance count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
