/*
 * Compresses a photo picked from the gallery through ImageUtils and hands the compressed file to
 * the callback.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import android.content.Context
import java.io.File
import tj.alif.mobi.core.common.utils.ImageUtils

internal suspend fun compressGalleryPhoto(
    ctx: Context,
    tmpFile: File,
    onNewFile: (File) -> Unit
) {
    val file = ImageUtils.compressImage(
        ctx,
        tmpFile,
        1080,
        720
    )
    // Reached only after compression returns normally.
    onNewFile(file)
}
