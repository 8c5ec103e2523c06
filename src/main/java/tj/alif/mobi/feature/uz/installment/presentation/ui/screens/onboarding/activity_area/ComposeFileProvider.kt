/*
 * A FileProvider subclass whose helper returns a content Uri for image.jpg in an images folder
 * under the app cache.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class ComposeFileProvider : FileProvider(

) {
    companion object {
        fun getImageUri(context: Context): Uri {
            val directory = File(context.cacheDir, "images")
            directory.mkdirs()
            // The name is fixed, so every call returns a Uri for the same file. The file itself is
            // not created here.
            val file = File(directory, "image.jpg")
            // Must match the authority declared for this provider in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            val authority: String = context.packageName + ".fileprovider"
            return getUriForFile(context, authority, file)
        }
    }
}
