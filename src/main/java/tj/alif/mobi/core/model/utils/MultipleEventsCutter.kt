/*
 * Contract for running or dropping actions; the empty companion lets the get() extension attach.
 */
package tj.alif.mobi.core.model.utils

interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}
