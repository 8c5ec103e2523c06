/*
 * Handles a permission result for a picked gallery image: on grant it logs an analytics event,
 * decodes the QR from the image and then drops the qrImg argument; on denial it opens permission
 * setup.
 */
package tj.alif.mobi.qrpayment

import android.net.Uri
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.Utils

class QRScannerGalleryImageHandler(
    private val fragment: QRScannerFragment,
    private val uri: Uri
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            FirebaseEventsUtils.registerEntryEvents(fragment.requireActivity().applicationContext,
                "QRSCAN_LOAD_FROM_GALLERY")
            fragment.performQrImage(uri)
            fragment.arguments?.remove("qrImg")
        } else {
            Utils.setUpPermission(fragment.requireContext())
        }
    }
}
