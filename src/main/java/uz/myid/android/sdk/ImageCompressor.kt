/*
 * Decodes an image file, corrects its orientation and saves it at quality 100 in the file's own
 * format with the same file as target, returning the saved file.
 */
package uz.myid.android.sdk

import android.graphics.BitmapFactory
import java.io.File

internal class ImageCompressor : CompressionStep {
    private val quality: Int = 100
    /**
     * Set after the first compress call and never reset, so isCompressed then reports true for any
     * file passed in.
     */
    private var isCompressed = false

    override fun compress(imageFile: File): File {
        ImageUtils.fileSeparator
        val imagePath = imageFile.absolutePath

        val bmp = BitmapFactory.decodeFile(imagePath)
        val correctBmp = ImageUtils.correctOrientation(imageFile, bmp)

        val result = ImageUtils.saveBitmap(
            quality,
            ImageUtils.formatForFile(imageFile),
            correctBmp,
            imageFile,
        )
        isCompressed = true
        return result
    }

    override fun isCompressed(imageFile: File): Boolean = isCompressed
}
