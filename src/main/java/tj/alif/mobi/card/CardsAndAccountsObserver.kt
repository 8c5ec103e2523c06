/*
 * Watches the user's cards and accounts and saves them back with the current card placed first.
 * Each emission closes the spinner, builds the reordered list and observes a fresh edit call. When
 * that call reports back, the set-main-card control is hidden and a snackbar confirms the new
 * default. A null emission only closes the spinner.
 */
package tj.alif.mobi.card

import com.google.android.material.snackbar.Snackbar
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.viewGone

internal class CardsAndAccountsObserver(private val fragment: CardDetailsFragment) {
    suspend fun observeCardsAndAccounts() {
        fragment.viewModel.getCardsAndAccounts().observe(fragment.viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, fragment.childFragmentManager, ProcessDialogType.SPINNING)
            if (it != null) {
                mutableListOf<Account>().apply {
                    // The current card is always at position 0, and its own entry in the incoming
                    // list is skipped below. For example, if B, A and C arrive and A is current,
                    // the result is A 0, B 1, C 2.
                    add(fragment.card.getAccount(0))
                    // Each other card gets the position it takes in the list being built
                    it.forEach { account: CardPayload -> if (account.id != fragment.card.id) add(account.getAccount(size)) }
                }.also {
                    fragment.viewModel.editCardsAndAccounts(it)
                        .observe(fragment.viewLifecycleOwner) { fragment.binding.setMainCard.viewGone()
                            Snackbar.make(fragment.binding.root, fragment.getString(R.string.cards_set_default_message), Snackbar.LENGTH_LONG).show()
                        }
                }
            }
        }
    }
}
