/*
 * Supplies a content type function that returns null for every item.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

object NoContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
