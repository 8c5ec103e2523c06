/*
 * A key function that returns null for every item, whatever it receives.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
