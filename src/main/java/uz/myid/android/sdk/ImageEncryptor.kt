/*
 * Turns a bitmap into the bytes of a password-protected zip. The bitmap is compressed, added to a
 * temp archive as an AES-256 entry, and the archive is read back through the ContentResolver.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap
import androidx.core.net.toUri
import io.ktor.client.HttpClient
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod

internal class ImageEncryptor {
    val httpClient: HttpClient by lazy(HttpClientFactory)

    // Packs the compressed bitmap into an AES-256 encrypted zip and returns the archive bytes, or null
    // without a bitmap. Failures and cancellation propagate to the caller.
    suspend fun encryptBitmap(context: Context, bitmap: Bitmap?, pass: String?): ByteArray? {
        return run {
            // The temp target is obtained on the IO dispatcher, before the bitmap is checked.
            val uri = withContext(Dispatchers.IO){ TempFileWriter()() }
            val bytes = bitmap?.let {
                // Compresses at quality 100 using the format set in SdkSettings.
                ByteArrayOutputStream().use { stream ->
                    it.compress(SdkSettings.compressFormat, 100, stream)
                    stream.toByteArray()
                }
            } ?: return null
            // The archive is built at the temp location. Its File is turned into a Uri, and a null
            // File throws IllegalStateException.
            val file = ZipFile(uri, pass?.toCharArray()).apply {
                val param = ZipParameters().apply {
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.AES
                    aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
                    fileNameInZip = "image.jpeg"
                }
                addStream(bytes.inputStream(), param)
            }.file
            (file?.toUri() ?: throw IllegalStateException("Uri is null")).let { file ->
                context.contentResolver.openInputStream(file)?.use {
                    // Reads the whole archive into memory. If openInputStream returns null, the
                    // method returns null.
                    it.readBytes()
                }
            }
        }
    }
}
