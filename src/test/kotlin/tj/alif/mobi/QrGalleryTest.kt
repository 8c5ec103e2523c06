/*
 * Builds an EMV merchant QR string, renders it into PNG bytes, serves those bytes behind a content
 * URI and answers the scanner's gallery pick with that URI. The test then waits for the payment
 * screen to name the merchant. It also checks that a qr/info request reached the server after the
 * scanner opened. The terminal label in the QR matches the terminal added to the server state,
 * which ties the scanned code to that entry.
 */
package tj.alif.mobi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.emv.qrcode.model.mpm.AdditionalDataField
import com.emv.qrcode.model.mpm.AdditionalDataFieldTemplate
import com.emv.qrcode.model.mpm.MerchantAccountInformationReservedAdditional
import com.emv.qrcode.model.mpm.MerchantAccountInformationTemplate
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A merchant's QR picked from the gallery is decoded by the scanner's own path (the picked content
 * copied and compressed, BitmapFactory, ZXing, the EMV parser) and opens its payment. Native graphics decode the image.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrGalleryTest {
    /** A picture of [text] as a QR code, in PNG, as a gallery holds it. */
    private fun png(text: String): ByteArray {
        // 360 is the requested size; the loops below read the matrix's own width and height rather
        // than assume it.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360)
        val image = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        // Set modules become black (0) and the rest white (0xFFFFFF), in an RGB image with no
        // alpha.
        for (y in 0 until m.height) for (x in 0 until m.width) image.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    @Test
    fun aMerchantQrPickedFromTheGalleryOpensItsPayment() {
        val state = AppRun.server.state()
        // Terminal 4511 is the same label the QR's additional data carries below.
        state.addQrTerminal("4511", "M-91", "Bagh Bakery", "0.00")
        val qr = MerchantPresentedMode().apply {
            setPayloadFormatIndicator("01")
            setPointOfInitiationMethod("11")
            addMerchantAccountInformation(MerchantAccountInformationTemplate("31", MerchantAccountInformationReservedAdditional("tj.merchant")))
            setMerchantCategoryCode("5462")
            setTransactionCurrency("972")
            setCountryCode("TJ")
            setMerchantName("Bagh Bakery")
            setMerchantCity("Dushanbe")
            setAdditionalDataField(AdditionalDataFieldTemplate().apply { setValue(AdditionalDataField().apply { setTerminalLabel("4511") }) })
        }.toString()
        val picked = Uri.parse("content://media/external/images/media/41")
        val bytes = png(qr)
        val activity = AppRun.signedIn("992900001221", "Dilnoza")
        // Each open of the picked URI through this resolver now yields a fresh stream over the PNG
        // bytes.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(bytes) }
        // Both the camera and image-reading permissions are granted up front, so neither the
        // scanner nor the picker stops to ask.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        AppRun.tap(activity.getString(R.string.home_qr_scanner))
        AppRun.waitFor("the scanner") { AppRun.destination(activity) == "qrScannerFragment" }
        // The request log's length before the pick, so the final check looks only at requests made
        // afterwards.
        val asked = AppRun.server.log().size

        activity.findViewById<android.view.View>(R.id.galleryButton)!!.performClick()
        AppRun.idle()
        // The gallery button must start an activity for a result; its intent is checked, then
        // answered as a picker would, with RESULT_OK and the URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        AppRun.waitFor("the payment screen") { AppRun.destination(activity) == "qrPaymentFragment" }
        AppRun.waitFor("the merchant") { "Bagh Bakery" in AppRun.texts(activity) }
        println("QRGALLERY: texts=${AppRun.texts(activity)}")
        // Only requests logged after the scanner opened are searched, so a qr/info call made
        // earlier could not satisfy this check.
        assertTrue(AppRun.server.log().drop(asked).any { "qr/info" in it })
    }
}
