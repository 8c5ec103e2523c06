package tj.alif.mobi.core.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import tj.alif.mobi.R

/** Shares a captured receipt as an image through the app's file provider. */
object ReceiptUtils {

    fun shareImageToOthers(context: Context, name: String, bitmap: Bitmap) {
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File(dir, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val share = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(share, context.getString(R.string.history_share_cover)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
