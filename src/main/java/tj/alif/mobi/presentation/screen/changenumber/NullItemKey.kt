/*
 * Gives null as the key for any item, whatever is passed.
 */
package tj.alif.mobi.presentation.screen.changenumber

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
