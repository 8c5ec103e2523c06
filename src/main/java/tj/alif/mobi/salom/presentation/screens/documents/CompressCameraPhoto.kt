/*
 * Compresses a camera photo file through ImageUtils, then passes the compressed file to the
 * callback.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import android.content.Context
import java.io.File
import tj.alif.mobi.core.common.utils.ImageUtils

internal suspend fun compressCameraPhoto(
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
    // Runs only if compression returns without throwing.
    onNewFile(file)
}
