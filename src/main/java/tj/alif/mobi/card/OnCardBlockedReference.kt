/*
 * Passes a block result to the fragment's onCardBlocked with the data alone, unlike
 * CardBlockedHandler, which also passes true.
 */
package tj.alif.mobi.card

import tj.alif.mobi.core.model.config.SimpleModel

internal class OnCardBlockedReference(private val receiver: CardDetailsFragment) : (SimpleModel) -> Unit {
    override fun invoke(data: SimpleModel) = receiver.onCardBlocked(data)
}
