/*
 * Wraps the fragment's loadAccounts as a function value, so a balance Resource can be handed over
 * as a callback.
 */
package tj.alif.mobi.card

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardBalanceModel

internal class LoadAccountsReference(private val receiver: CardDetailsFragment) :
    (Resource<CardBalanceModel>) -> Unit {
    override fun invoke(accounts: Resource<CardBalanceModel>) = receiver.loadAccounts(accounts)
}
