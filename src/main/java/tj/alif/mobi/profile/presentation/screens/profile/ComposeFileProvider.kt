/*
 * Provides a FileProvider configured by the filepath XML resource. Its helper returns a content
 * URI for a fixed JPEG in the cache's images folder.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

import tj.alif.mobi.R

internal class ComposeFileProvider : FileProvider(R.xml.filepath) {
    companion object {
        fun getImageUri(context: Context): Uri {
            // Creates the folder on first use; on later calls mkdirs just returns false.
            val directory = File(context.cacheDir, "images").apply { mkdirs() }
            // The same cache file is reused for every captured image
            val file = File(directory, "image.jpg")
            // The authority must match the one declared for this provider, or getUriForFile throws
            // IllegalArgumentException.
            val authority = context.packageName + ".fileprovider"
            return FileProvider.getUriForFile(
                context,
                authority,
                file,
            )
        }
    }
}
