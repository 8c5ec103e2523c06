/*
 * Click action that builds QR data from a merchant through the map fragment and navigates from the
 * map to the QR payment screen, passing it under the "qrData" key.
 */
package tj.alif.mobi.map

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import tj.alif.mobi.R
import tj.alif.mobi.core.model.config.MerchantLocationPayload

/**
 * Navigation handler for QR payment.
 */
private class MerchantQrNavigation(
    private val fragment: MapFragment
) : Function1<MerchantLocationPayload, Unit> {
    override fun invoke(it: MerchantLocationPayload) {
        val qrData = fragment.createQrDataFromMerchant(it)

        val navigateBundle = bundleOf(
            "qrData" to qrData
        )

        // requireView throws if the fragment has no view, so this must run while its view exists.
        val controller = Navigation.findNavController(
            fragment.requireView()
        )
        controller.navigate(
            R.id.action_mapFragment_to_qrPaymentFragment,
            navigateBundle
        )
    }
}
