/*
 * Reacts to the delete-card result and always closes the progress dialog first. On code 200, it
 * navigates home if the fragment still has a view and then shows a success dialog with the
 * cards-deleted text. Any other code shows an alert with the message.
 */
package tj.alif.mobi.card

import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.utils.ProcessDialogType

internal class DeleteCardObserver(private val fragment: CardDetailsFragment) : Observer<CardModel> {
    override fun onChanged(t: CardModel) {
        AlifAlert.showProgressDialog(false)
        if (t.code == 200) {
            fragment.view?.let { Navigation.findNavController(it).navigate(R.id.action_global_homeFragment) }
            AlifAlert.showProgressDialog(true,
                fragment.parentFragmentManager,
                ProcessDialogType.SUCCESS,
                fragment.getString(R.string.cards_deleted))
        } else {
            AlifAlert.showAlert(fragment.requireContext(), null, t.message)
        }
    }
}
