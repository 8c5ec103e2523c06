/*
 * Forwards a block result to the fragment's onCardBlocked and always passes true as the second
 * argument.
 */
package tj.alif.mobi.card

import tj.alif.mobi.core.model.config.SimpleModel

internal class CardBlockedHandler(private val fragment: CardDetailsFragment) : (SimpleModel) -> Unit {
    override fun invoke(data: SimpleModel) = fragment.onCardBlocked(data, true)
}
