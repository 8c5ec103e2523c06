/*
 * Contract for deleting, looking up and saving files by name, where every operation suspends.
 */
package tj.alif.mobi.repositories

import java.io.File

interface IInternalStorageManager {
    suspend fun deleteFile(fileName: String): Boolean
    suspend fun getFile(fileName: String): File?
    suspend fun saveFile(targetFile: String, savableFile: File)
}
