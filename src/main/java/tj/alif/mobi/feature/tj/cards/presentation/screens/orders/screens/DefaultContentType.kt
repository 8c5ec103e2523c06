/*
 * Content-type lookup that returns null for any item.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

object DefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
