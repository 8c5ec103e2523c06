/*
 * Downscales an image file by power-of-two sampling when its bounds exceed a maximum width and
 * height. Both methods first decode only the bounds and compute the same sample factor.
 * isWithinLimits reports whether that factor stays at 1. compress decodes at that factor, corrects
 * orientation and hands the bitmap to saveBitmap.
 */
package uz.myid.android.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

class ImageCompressor2(
    val maxWidth: Int,
    val maxHeight: Int
) : CompressionStep {
    /**
     * An image over a limit but under twice it keeps factor 1 and counts as within limits: 1200
     * wide against a limit of 1000 gives a half width of 600, which is below 1000.
     */
    override fun isWithinLimits(imageFile: File): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        val (height, width) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > maxHeight || width > maxWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Doubles the factor while both halved sides still reach their limits. Example:
            // 4000×3000 against 1000×1000 gives halves 2000×1500; factor 1 passes, factor 2 gives
            // 1000×750, which fails on height, so the factor ends at 2.
            while (halfHeight / inSampleSize >= maxHeight &&
                halfWidth / inSampleSize >= maxWidth
            ) {
                inSampleSize *= 2
            }
        }

        // The image fits when no downsampling would be applied
        return inSampleSize <= 1
    }

    /**
     * Repeats the bounds pass and the factor search from isWithinLimits, then decodes the real
     * pixels.
     */
    override fun compress(imageFile: File): File {
        val filePath = imageFile.absolutePath

        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, options)
        val (height, width) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > maxHeight || width > maxWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            while (halfHeight / inSampleSize >= maxHeight &&
                halfWidth / inSampleSize >= maxWidth
            ) {
                inSampleSize *= 2
            }
        }

        options.inSampleSize = inSampleSize
        // Switching off bounds-only mode makes the next decode return a bitmap, reduced by the
        // chosen factor.
        options.inJustDecodeBounds = false

        val decodedBitmap: Bitmap = BitmapFactory.decodeFile(filePath, options)
        val scaledBitmap = correctOrientation(imageFile, decodedBitmap)

        return saveBitmap(100, imageFile.formatForFile(), scaledBitmap, imageFile)
    }
}
