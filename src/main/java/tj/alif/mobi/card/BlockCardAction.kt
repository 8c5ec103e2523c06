/*
 * When invoked, shows a progress dialog, requests blocking of the fragment's card by id, and hands
 * the resulting LiveData to BlockCardResult while the view lives.
 */
package tj.alif.mobi.card

import androidx.lifecycle.LiveData
import tj.alif.mobi.common.AlifAlert

class BlockCardAction(private val fragment: CardDetailsFragment): () -> Unit {

    override fun invoke() {
        AlifAlert.showProgressDialog(true, fragment.childFragmentManager)
        val data: LiveData<*> = fragment.viewModel.blockCard(fragment.card.id)
        data.observe(fragment.viewLifecycleOwner, BlockCardResult(fragment))
    }
}
