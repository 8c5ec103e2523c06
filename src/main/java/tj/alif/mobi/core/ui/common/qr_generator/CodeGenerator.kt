package tj.alif.mobi.core.ui.common.qr_generator

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Draws a text as a QR code or a barcode (Code 128) of width by height pixels (null when it can't be encoded); draws
 * a laid-out view into a bitmap and shares such a picture with a text.
 */
class CodeGenerator {
    fun generateQRCode(message: String, width: Int, height: Int): Bitmap? = runCatching {
        BarcodeEncoder().createBitmap(MultiFormatWriter().encode(message, BarcodeFormat.QR_CODE, width, height))
    }.getOrNull()

    fun generateBarcode(message: String, width: Int, height: Int): Bitmap? = runCatching {
        BarcodeEncoder().createBitmap(MultiFormatWriter().encode(message, BarcodeFormat.CODE_128, width, height))
    }.getOrNull()

    fun generateBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Shares the picture (kept in the cache's images/, which the app's FileProvider serves) with the text. */
    fun shareImageToOthers(context: Context, text: String, bitmap: Bitmap) {
        val file = File(context.cacheDir, "images").apply { mkdirs() }.resolve("share.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
