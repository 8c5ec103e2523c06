/*
 * Shows a toast when a history message send returns code 200, and an alert with the returned
 * message for any other code.
 */
package tj.alif.mobi.history

import androidx.lifecycle.Observer
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.history.HistoryMessageModel

internal class SendMessageObserver(
    private val owner: HistoryDetailsFragment
) : Observer<HistoryMessageModel> {

    override fun onChanged(it: HistoryMessageModel) {
        // The fragment must be attached, since requireView and requireContext throw otherwise.
        if (it.code == 200) {
            AlifAlert.toast(owner.requireView(), owner.getString(R.string.history_sms_sent))
        } else {
            AlifAlert.showAlert(context = owner.requireContext(), message = it.message)
        }
    }
}
