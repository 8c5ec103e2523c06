/*
 * Helpers for image files. correctOrientation rotates a decoded bitmap to match the EXIF
 * orientation tag of its file. saveBitmap writes a bitmap in a chosen format. The File.format
 * extension maps a file extension to PNG or JPEG, and saveBitmap uses it to decide whether the
 * target path can stay the same or needs a new extension.
 */
package uz.myid.android.sdk

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat.JPEG
import android.graphics.Bitmap.CompressFormat.PNG
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

internal object ImageUtils {

    val fileSeparator: String = File.separator

    /**
     * The check ignores case, and any extension other than png, including none, counts as JPEG.
     */
    val File.format: Bitmap.CompressFormat get() {
        return if (extension.lowercase() == "png") PNG else JPEG
    }

    fun correctOrientation(imageFile: File, bitmap: Bitmap): Bitmap {
        val ei = ExifInterface(imageFile.absolutePath)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        val matrix = Matrix()
        // Flipped or transposed orientations and a missing tag leave the matrix as identity, so no
        // rotation is applied.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270F)
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun saveBitmap(quality: Int, format: Bitmap.CompressFormat, bitmap: Bitmap, imageFile: File): File {
        val fileOfSavedImage1 = if (format == imageFile.format) {
            imageFile
        } else {
            val path = imageFile.absolutePath
            val extension = if (format == PNG) "png" else "jpg"
            // For example, photo.jpg saved as PNG becomes photo.png, and a path with no dot gets
            // .png appended to it.
            File( "${path.substringBeforeLast(".")}.$extension" )
        }

        // The source file is deleted before writing, even when it is also the target.
        imageFile.delete()
        fileOfSavedImage1.parentFile?.mkdirs()

        var outputStream: FileOutputStream? = null

        try {
            outputStream = FileOutputStream(fileOfSavedImage1.absolutePath)
            bitmap.compress(format, quality, outputStream)
        } finally {
            outputStream?.flush()
            outputStream?.close()
        }

        return fileOfSavedImage1
    }
}
