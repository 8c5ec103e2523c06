package tj.alif.mobi.core.ui.common.qr_generator

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

/** Draws a text as a QR code or a barcode (Code 128) of width by height pixels; null when it can't be encoded. */
class CodeGenerator {
    fun generateQRCode(message: String, width: Int, height: Int): Bitmap? = runCatching {
        BarcodeEncoder().createBitmap(MultiFormatWriter().encode(message, BarcodeFormat.QR_CODE, width, height))
    }.getOrNull()

    fun generateBarcode(message: String, width: Int, height: Int): Bitmap? = runCatching {
        BarcodeEncoder().createBitmap(MultiFormatWriter().encode(message, BarcodeFormat.CODE_128, width, height))
    }.getOrNull()
}
