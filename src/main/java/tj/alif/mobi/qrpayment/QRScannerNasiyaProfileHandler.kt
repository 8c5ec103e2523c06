/*
 * Routes the installment flow by the user's profile after a QR scan. With code 200 and a payload,
 * limitsProfileId picks the path: 6 shows the MyID dialog, 7 posts the invoice as a result and
 * goes back, and any other value posts an empty installment result and goes back. A failed
 * response or a missing payload shows the message instead.
 */
package tj.alif.mobi.qrpayment

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType

class QRScannerNasiyaProfileHandler(
    private val fragment: QRScannerFragment,
    private val invoice: InvoiceListRequest) : (ProfileModel) -> Unit {
    override fun invoke(model: ProfileModel) {
        if (model.code == 200 && model.payload != null) {
            when (model.payload!!.limitsProfileId) {
                6 -> {
                    Popups.showMyIdFullDialog(fragment.requireContext(), MyIDType.QR_INSTALLMENT) { dialog ->
                        fragment.goToScreenById(R.ViewIds.action_global_MyIdFragment)
                        // Dismiss the dialog shortly after navigating away
                        fragment.lifecycleScope.launch {
                            // The delay runs in the fragment's lifecycleScope, so if the fragment
                            // is destroyed first the coroutine is cancelled and dismiss is never
                            // reached.
                            delay(300)
                            dialog.dismiss()
                        }
                    }
                }
                7 -> {
                    // This result goes through the activity's fragment manager, unlike the
                    // installment result below, which uses the fragment's parent manager.
                    fragment.requireActivity().supportFragmentManager.setFragmentResult("invoice",
                        bundleOf("invoice" to invoice))
                    fragment.findNavController().navigateUp()
                }
                else -> {
                    fragment.setFragmentResult("installment", bundleOf())
                    fragment.findNavController().navigateUp()
                }
            }
        } else {
            AlifAlert.showAlert(fragment.requireContext(), message = model.message)
        }
    }
}
