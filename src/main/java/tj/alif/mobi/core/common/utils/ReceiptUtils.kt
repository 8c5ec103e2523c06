package tj.alif.mobi.core.common.utils

import android.content.Context
import android.graphics.Bitmap

/** Sharing a receipt's picture with other apps. */
object ReceiptUtils {
    /** Shares the bitmap as an image through the app's file provider; name is the receipt's title. */
    fun shareImageToOthers(context: Context, name: String, bitmap: Bitmap) = Utils.shareImage(bitmap, context)
}
