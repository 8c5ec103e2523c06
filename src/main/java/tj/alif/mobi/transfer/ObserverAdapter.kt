/*
 * Adapts a plain one-argument function into a LiveData Observer of any value.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.Observer

private class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
