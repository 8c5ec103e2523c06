/*
 * Helpers for image files: compress an image into a JPEG with resolution, quality and size limits,
 * turn a byte count into whole kilobytes, and create a uniquely named .jpg file in the app's
 * external Pictures directory.
 */
package tj.alif.mobi.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageUtils {
    companion object {
        suspend fun compressImage(
            context: Context,
            file: File,
            width: Int = 1080,
            height: Int = 720,
            quality: Int = 70
        ): File {
            // Any exception from compression is caught here, so callers receive a File instead of
            // an error and must check the result themselves.
            return try {
                Compressor.compress(context, file) {
                    resolution(width, height)
                    quality(quality)
                    format(Bitmap.CompressFormat.JPEG)
                    // Size constraint in bytes that Compressor applies to the output file.
                    size(1_097_152)
                }
            } catch (e: Exception) {
                File("")
            }
        }

        fun convertByteToKB(fileSizeInB: Long): Long {
            // Integer division truncates, so 1536 bytes gives 1 and 1023 bytes gives 0.
            return fileSizeInB / 1024
        }

        fun createImageFile(context: Context): File {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // createTempFile inserts random characters between prefix and suffix, so two calls in
            // the same second still get distinct names, and a null storageDir makes it fall back
            // to the system temp directory.
            return File.createTempFile(
                "JPEG_${timeStamp}_", /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            )
        }
    }
}
