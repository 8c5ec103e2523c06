/*
 * Handles the result of a check as a one-argument callback. Code 200 starts the identification
 * picture upload and shows a success progress dialog, and any other code shows an alert with the
 * returned message.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.utils.ProcessDialogType

internal class AppDataFragmentCheckResultsListener(
    private val fragment: AppDataFragment
) : Function1<InfoModel, Unit> {

    override fun invoke(it: InfoModel) {
        // Only an exact 200 counts as success, so any other code, including other 2xx values, goes
        // to the alert.
        when (it.code) {
            200 -> {
                fragment.viewModel.uploadIdentificationPicture()
                AlifAlert.showProgressDialog(
                    true,
                    fragment.parentFragmentManager,
                    ProcessDialogType.SUCCESS,
                    it.message
                )
            }

            else -> {
                AlifAlert.showAlert(fragment.requireContext(), message = it.message)
            }
        }
    }
}
