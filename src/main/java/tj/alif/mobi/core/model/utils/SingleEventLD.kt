/*
 * Wraps a value that can be taken once: the first read returns it and later reads return null.
 */
package tj.alif.mobi.core.model.utils

open class SingleEventLD<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
