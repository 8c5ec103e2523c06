/*
 * Reads, deletes and writes named files in the app's private internal storage: getFileStreamPath
 * locates a file by name, and openFileOutput writes one in private mode, replacing any earlier
 * contents.
 */
package tj.alif.mobi.core.localstorage

import android.content.Context

import java.io.File

class FileStorage(private val context: Context) {

    fun getFileByName(fileName: String): File =
        context.getFileStreamPath(fileName)


    fun remove(fileName: String) : Boolean = context.getFileStreamPath(fileName).delete()

    fun savePicture(fileName: String, image: ByteArray) : Boolean {
        var result = false
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { stream ->
            stream.write(image)
            result = true
        }
        return result
    }
}
