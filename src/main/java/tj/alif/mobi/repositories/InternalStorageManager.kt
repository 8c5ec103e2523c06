/*
 * Maps each name to a File in the app's external pictures directory and deletes, returns or
 * replaces it there; disk work runs on the caller's dispatcher.
 */
package tj.alif.mobi.repositories

import android.content.Context
import android.os.Environment
import java.io.File

class InternalStorageManager(
    private val context: Context
) : IInternalStorageManager {

    override suspend fun deleteFile(fileName: String): Boolean {
        val cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val result = File(cacheDir, fileName).delete()

        return result
    }

    override suspend fun getFile(fileName: String): File? {
        val cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // The File is built without an existence check, so a missing file still comes back
        // non-null.
        return File(cacheDir, fileName)
    }

    override suspend fun saveFile(targetFile: String, savableFile: File) {
        val cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val file = File(cacheDir, targetFile)

        // Remove any previous copy so the copy below does not fail on an existing target
        file.delete()

        // Throws if the target still exists because the delete above failed.
        savableFile.copyTo(file)
    }

}
