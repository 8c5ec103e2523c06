/*
 * Content-type function that returns null for any item and ignores its argument.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

object NoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
