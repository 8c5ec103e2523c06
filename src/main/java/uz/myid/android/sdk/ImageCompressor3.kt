/*
 * A compression step that re-encodes an image in one fixed format at quality 100, after correcting
 * its orientation.
 */
package uz.myid.android.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File

class ImageCompressor3(
    val format: Bitmap.CompressFormat
) : CompressionStep {
    /**
     * True when ImageUtils judges the file to be in the target format already.
     */
    override fun hasFormat(imageFile: File): Boolean {
        ImageUtils.run {
            return format == imageFile.formatForFile()
        }
    }

    override fun compress(imageFile: File): File {
        ImageUtils.run {
            var bitmapImg = BitmapFactory.decodeFile(imageFile.absolutePath)
            bitmapImg = imageFile.correctOrientation(bitmapImg)

            // The bitmap is saved back through saveBitmap together with the original file.
            return saveBitmap(100, format, bitmapImg, imageFile)
        }
    }
}
