package tj.alif.mobi.core.ui.helpers

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The file behind an image the user picked: a file uri's own path, or else a copy of the content
 * in the app's cache. Null when the content can't be read.
 */
object ImageFilePath {
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val file = File(context.cacheDir, "picked_image")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return null
        return file.path
    }
}
