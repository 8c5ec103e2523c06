/*
 * Adapts a (Uri?) -> Unit lambda to a LiveData Observer, passing every change straight to it.
 */
package tj.alif.mobi.home.ui.home

import android.net.Uri
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RootFragmentObserver(private val function: (Uri?) -> Unit) : Observer<Uri?>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    override fun onChanged(it: Uri?) {
        function(it)
    }

    /**
     * Equality and hash go by the wrapped function, so two adapters over the same lambda count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
