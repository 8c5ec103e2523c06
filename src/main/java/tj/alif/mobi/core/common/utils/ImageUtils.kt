/*
 * Stores and shrinks JPEG images. createImageFile reserves a uniquely named file in the app's
 * external pictures directory, and saveBitmapOnPrivateContentResolver writes a bitmap into such a
 * file at quality 90. compressImage runs a file through Compressor to limit its resolution,
 * quality and size.
 */
package tj.alif.mobi.core.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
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
            return Compressor.compress(
                context,
                file
            ) {
                resolution(width, height)
                quality(quality)
                format(Bitmap.CompressFormat.JPEG)
                // Caps the output at 1_097_152 bytes on top of the resolution and quality limits.
                size(1_097_152)
            }
        }

        fun saveBitmapOnPrivateContentResolver(
            image: Bitmap,
            context: Context
        ): File? {
            return try {
                val photo = createImageFile(context)

                FileOutputStream(photo).apply {
                    image.compress(Bitmap.CompressFormat.JPEG, 90, this)
                }.close()

                photo
            } catch (e: IOException) {
                // Null tells the caller that the file could not be created or written.
                null
            }
        }

        fun createImageFile(context: Context): File {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            // createTempFile adds random digits after the timestamped prefix, so two calls in the
            // same second still get separate files; a null storageDir falls back to the system
            // temp directory.
            return File.createTempFile(
                "JPEG_${timeStamp}_",
                ".jpg",
                storageDir
            )
        }
    }
}
