/*
 * Turns a key function of index and item into an index-only one by looking up items[index].
 */
package tj.alif.mobi.showqr.presentation.screens.bml

internal class PayMethodKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) : Function1 <Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
