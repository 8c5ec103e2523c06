/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it.
 */
package tj.alif.mobi.qrpayment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T: Any?>(
    private val function: Function1<T?, Unit>
): Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    /**
     * Two observers are equal when both expose equal function delegates, so wrappers around the
     * same function compare and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
