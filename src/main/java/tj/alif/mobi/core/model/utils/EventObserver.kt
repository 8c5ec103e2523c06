/*
 * Passes an event's content to the callback only once, so later deliveries of the same wrapper do
 * nothing.
 */
package tj.alif.mobi.core.model.utils

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit,
) : Observer<SingleEventLD<out T>> {
    override fun onChanged(event: SingleEventLD<out T>) {
        event.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
