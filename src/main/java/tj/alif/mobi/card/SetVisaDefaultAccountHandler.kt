/*
 * Requests that this card become the Visa default account for the given month value. Each result
 * is bound through bindDefaultAccount while the view lifecycle lasts.
 */
package tj.alif.mobi.card

internal class SetVisaDefaultAccountHandler(private val fragment: CardDetailsFragment) : (Int) -> Unit {
    override fun invoke(cardExpiryMonth: Int) {
        fragment.viewModel.setVisaDefaultAccount(fragment.card.id, cardExpiryMonth)
            .observe(fragment.viewLifecycleOwner) { fragment.bindDefaultAccount(it) }
    }
}
