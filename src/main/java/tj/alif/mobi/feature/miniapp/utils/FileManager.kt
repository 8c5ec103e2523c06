package tj.alif.mobi.feature.miniapp.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * File work for the downloaded mini apps: each version is a zip unpacked under
 * miniapps/<id>/<version> in the app's external files dir, with index.html at its root.
 */
object FileManager {

    /**
     * True only for a regular file. getExternalFilesDir creates the directory it is given, so a
     * path asked for that way exists as an empty directory until the archive is unpacked over it.
     */
    fun fileExists(path: String): Boolean = File(path).isFile

    /**
     * Removes the file or directory at path with everything under it.
     */
    fun deleteDirectory(path: String): Boolean = File(path).deleteRecursively()

    /**
     * Unpacks zipFile into targetPath, keeping the archive's folders, then calls onFinish. An
     * entry that would land outside targetPath is refused with an IOException.
     */
    fun unZip(zipFile: File, targetPath: String, onFinish: () -> Unit) {
        val targetDir = File(targetPath)
        targetDir.mkdirs()
        val targetCanonical = targetDir.canonicalPath + File.separator
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val outFile = File(targetDir, entry.name)
                if (!outFile.canonicalPath.startsWith(targetCanonical)) {
                    throw IOException("Zip entry outside the target directory: ${entry.name}")
                }
                if (entry.isDirectory) {
                    outFile.mkdirs()
                } else {
                    outFile.parentFile?.mkdirs()
                    // A directory left where a file goes (see fileExists) is replaced by the file.
                    if (outFile.isDirectory) outFile.deleteRecursively()
                    outFile.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
        onFinish()
    }
}
